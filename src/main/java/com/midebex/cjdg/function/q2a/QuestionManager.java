/*
 * Keeps one static, process-wide cache of questions keyed by id. Putting a question whose id is
 * already cached replaces that entry, and clear nulls every slot before removing them all.
 */
package com.midebex.cjdg.function.q2a;

import androidx.collection.LongSparseArray;

public class QuestionManager {

	private static LongSparseArray<Question> questions = new LongSparseArray<Question>();
	
	public static Question getQuestion(long id) {
		return questions.get(id);
	}
	
	public static void putQuestion(Question question) {
		questions.put(question.id, question);
	}
	
	public static void clear() {
		for (int i = 0; i < questions.size(); i++) {
			questions.put(questions.keyAt(i), null);
		}
		questions.clear();
	}
}
