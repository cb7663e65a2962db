package com.midebex.cjdg.function.q2a;

import android.content.Context;

import com.midebex.cjdg.exam.Exam_adapter_image;

/** The pictures of a question or answer in a small grid: the app's picture grid adapter (exam.Exam_adapter_image). */
public class AdapterPicItemList extends Exam_adapter_image {

	public AdapterPicItemList(Context context, String[] pics) {
		super(pics, context);
	}
}
