/*
 * Posts an answer to a question on a background thread through HttpQa.addBbsAnswer and hands the
 * returned BbsAnswerInfo back to the caller that built the task. One constructor binds a fragment
 * and the other a context; each leaves the other field null.
 */
package com.midebex.cjdg.qa;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.main.deppon.qa.FragmentQaListDeppon;

public class TaskAddBbsAnswer  extends AsyncTask<Void, Void, BbsAnswerInfo>
{
	String QId ;
	String cont ;
	String fileUrl ;
	private BaseFragment bf ;

	@SuppressLint("StaticFieldLeak")
	private Context act ;
	
	public TaskAddBbsAnswer(String QId , String cont , String fileUrl , BaseFragment bf)
	{
		this.QId = QId ;
		this.cont = cont ;
		this.fileUrl = fileUrl ;
		this.bf = bf ;
	}	
	public TaskAddBbsAnswer(String QId , String cont , String fileUrl , Context act)
	{
		this.QId = QId ;
		this.cont = cont ;
		this.fileUrl = fileUrl ;
		this.act = act ;
	}
	
	@Override
	protected BbsAnswerInfo doInBackground(Void... params)
	{
		return HttpQa.addBbsAnswer( QId ,  cont ,fileUrl);
	}
	
	@Override
	protected void onPostExecute(BbsAnswerInfo result)
	{
		super.onPostExecute(result);
		// The context is checked first. Only an ActivityAddAnser or a FragmentQaListDeppon is
		// called back; any other holder receives nothing, and the result is passed on without a
		// check.
		if(act != null){
			if (act instanceof ActivityAddAnser) {
				((ActivityAddAnser)act).onAddAnserBack(result);
			}
		}else if(bf !=null){
			if(bf instanceof FragmentQaListDeppon){
				((FragmentQaListDeppon)bf).onAddAnserBack(result);
			}
		}
	}
}
