/*
 * Records a learning log entry for a course, with its interface type and time stayed, by calling
 * HttpCollege.embaAddEmbaLearningLog in the background.
 */
package com.midebex.cjdg.college;

import com.midebex.cjdg.BaseAsycTask;

public class TaskEmbaAddEmbaLearningLog extends BaseAsycTask<Void, Void, Boolean> {
	String stay_time;
	String interface_type;
	String course_id;
    
	/**
	 * The argument order differs from the field order; the values reach the request as course_id,
	 * interface_type, stay_time.
	 */
	public TaskEmbaAddEmbaLearningLog(String course_id,String interface_type,String stay_time) {
		super();
		this.course_id=course_id; 
		this.interface_type=interface_type;
		this.stay_time=stay_time;
	}

	@Override
	protected Boolean doInBackground(Void... params) {

		return HttpCollege.embaAddEmbaLearningLog(course_id,interface_type,stay_time);
	}
}
