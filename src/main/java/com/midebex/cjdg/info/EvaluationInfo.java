/*
 * Models an assessment: identifiers, a flag, a star count, whole and fractional scores, and a list
 * of items. Each EvaluationInfoItem can in turn hold a list of choice options. EvaluationInfoItem
 * and ExamItemInfo are non-static inner classes, so each instance belongs to an enclosing object.
 * That is why the factory methods getItem and getExamItemInfo live on the outer objects, and why
 * code outside the class must create them with outer.new Inner(). Neither factory adds what it
 * builds to any list; the caller must do that.
 */
package com.midebex.cjdg.info;

import java.util.List;

public class EvaluationInfo {
	private String assessFlag;

	public String getAssessFlag() {
		return assessFlag;
	}

	public void setAssessFlag(String assessFlag) {
		this.assessFlag = assessFlag;
	}

	public int getStar() {
		return star;
	}

	public void setStar(int star) {
		this.star = star;
	}

	/**
	 * An int, so star values are whole numbers, defaulting to 0.
	 */
	private int star;

	public String getAssessId() {
		return assessId;
	}

	public void setAssessId(String assessId) {
		this.assessId = assessId;
	}

	private String assessId;
	private String assessItemId;

	public String getAssessItemId() {
		return assessItemId;
	}

	public void setAssessItemId(String assessItemId) {
		this.assessItemId = assessItemId;
	}

	private List<EvaluationInfoItem> list;
	/**
	 * totleScore is an int, while selectScore below is a float. Putting a fractional total into
	 * totleScore would need a cast that drops the fraction.
	 */
	private int totleScore;

	public List<EvaluationInfoItem> getList() {
		return list;
	}
	
	public int getTotleScore() {
		return totleScore;
	}

	public void setTotleScore(int totleScore) {
		this.totleScore = totleScore;
	}

	public float getSelectScore() {
		return selectScore;
	}

	public void setSelectScore(float selectScore) {
		this.selectScore = selectScore;
	}

	private float selectScore;

	public void setList(List<EvaluationInfoItem> list) {
		this.list = list;
	}
	
	/**
	 * Builds an item bound to this EvaluationInfo and fills six fields from the arguments.
	 * options, description, criterion and minOrmax keep their defaults (null, null, null and 0),
	 * and checkPos keeps -1. The item is only returned; list is left unchanged.
	 */
	public EvaluationInfoItem getItem(String assessItemId, String name, float score, String type, String comment, float assessScore) {
		// An unqualified new is allowed here because this is an instance method, so the new item's
		// enclosing instance is this.
		EvaluationInfoItem item = new EvaluationInfoItem();
		item.setAssessItemId(assessItemId);
		item.setName(name);
		item.setScore(score);
		item.setType(type);
		item.setComment(comment);
		item.setAssessScore(assessScore);
		return item;
	}

	/**
	 * A non-static inner class, so every item keeps a reference to the EvaluationInfo that created
	 * it.
	 */
	public class EvaluationInfoItem {
		private String assessItemId;
		private String name;
		/**
		 * score and assessScore are separate float fields, and getItem sets each from its own
		 * argument.
		 */
		private float score;
		private String type;
		private List<ExamItemInfo> options;

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public String getCriterion() {
			return criterion;
		}

		public void setCriterion(String criterion) {
			this.criterion = criterion;
		}

		public float getAssessScore() {
			return assessScore;
		}

		public void setAssessScore(float assessScore) {
			this.assessScore = assessScore;
		}

		private String description;
		private String criterion;
		private float assessScore;
		private int minOrmax;

		public int getMinOrmax() {
			return minOrmax;
		}

		public void setMinOrmax(int minOrmax) {
			this.minOrmax = minOrmax;
		}

		/**
		 * Starts at -1 rather than 0, so index 0 stays available as a real position and -1 marks
		 * that none has been set.
		 */
		private int checkPos = -1;

		public int getCheckPos() {
			return checkPos;
		}

		public void setCheckPos(int checkPos) {
			this.checkPos = checkPos;
		}

		public List<ExamItemInfo> getOptions() {
			return options;
		}

		public void setOptions(List<ExamItemInfo> options) {
			this.options = options;
		}

		public String getAssessItemId() {
			return assessItemId;
		}

		public void setAssessItemId(String assessItemId) {
			this.assessItemId = assessItemId;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public float getScore() {
			return score;
		}

		public void setScore(float score) {
			this.score = score;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getComment() {
			return comment;
		}

		public void setComment(String comment) {
			this.comment = comment;
		}

		private String comment;

		/**
		 * Works like getItem one level down: it builds an option bound to this item and sets all
		 * five of its fields, but it does not add the option to options.
		 */
		public ExamItemInfo getExamItemInfo(String choiceItemId, String assessItemId, String optionContent, int isCorrect, int isChecked) {
			ExamItemInfo info = new ExamItemInfo();
			info.setChoiceItemId(choiceItemId);
			info.setAssessItemId(assessItemId);
			info.setOptionContent(optionContent);
			info.setIsCorrect(isCorrect);
			info.setIsChecked(isChecked);
			return info;
		}

		/**
		 * Nested inside EvaluationInfoItem and non-static, so each option keeps a reference to its
		 * item, and through it to the outer EvaluationInfo.
		 */
		public class ExamItemInfo {
			private String choiceItemId;
			private String assessItemId;
			private String optionContent;
			/**
			 * isCorrect and isChecked are ints, not booleans, and default to 0 until set.
			 */
			private int isCorrect;
			private int isChecked;

			public String getChoiceItemId() {
				return choiceItemId;
			}

			public void setChoiceItemId(String choiceItemId) {
				this.choiceItemId = choiceItemId;
			}

			public String getAssessItemId() {
				return assessItemId;
			}

			public void setAssessItemId(String assessItemId) {
				this.assessItemId = assessItemId;
			}

			public String getOptionContent() {
				return optionContent;
			}

			public void setOptionContent(String optionContent) {
				this.optionContent = optionContent;
			}

			public int getIsCorrect() {
				return isCorrect;
			}

			public void setIsCorrect(int isCorrect) {
				this.isCorrect = isCorrect;
			}

			public int getIsChecked() {
				return isChecked;
			}

			public void setIsChecked(int isChecked) {
				this.isChecked = isChecked;
			}
		}
	}
}
