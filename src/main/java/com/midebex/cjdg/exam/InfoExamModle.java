/*
 * Holds one exam as the server describes it, used both for exam list entries and for a full paper
 * with its questions. HttpExam fills it through Gson, which sets fields by matching names, and
 * then sets startTimes and endTimes itself from the startTime and endTime keys. Apart from
 * setTotalScore, each accessor simply reads or writes its field.
 */
package com.midebex.cjdg.exam;

import com.midebex.cjdg.util.UtileUse;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class is Serializable, default Java serialization of an instance also requires each
 * InfoQuestions in questions to be serializable.
 */
public class InfoExamModle implements Serializable  {
	/**
	 * When the JSON omits a key, Gson leaves the field at its default, so these int fields stay 0
	 * and the String fields stay null.
	 */
	private int optEnabledType;
	private int examFourSquares;
	private String examLogo;
	private String description;
	private String examId;
	/**
	 * This is null when the reply has no questions key, and HttpExam's isCorrect throws on a null
	 * list.
	 */
	private List<InfoQuestions> questions;
	/**
	 * Gson does not fill startTimes or endTimes, because the reply's keys are startTime and
	 * endTime. HttpExam sets both through the setters using getTime.
	 */
	private long startTimes;
	private long endTimes;
	private String examCode;//考试码
	private String examPassScore;//及格分数
	private int examQuesNum;//考试题目数
	private int examSpecies;//考试类型(竞赛或测评)
	private long examTime;//考试时长（分钟）
	private String examTitle;//标题
	private String footerCgFailLogo;//考试测评失败底部logo
	private String footerCgPassLogo;//..............成功底部logo
	private String footerKsFailLogo;//............... 考试失败底部logo
	private String footerKsPassLogo;//...............成功底部logo
	private String headerLogo;
	private int isAllRight;
	private int isAnswer;
	private int num;
	private int rebuildNum;
	/**
	 * This is an int here, while InfoExamResult receives showAnswer as a long read from the submit
	 * reply.
	 */
	private int showAnswer;//考试是否显示答案
	private String showtype;//页面显示方式(宫格或游离)
	private String totalScore;//试卷总分
	
	
	
	public int getOptEnabledType() {
		return optEnabledType;
	}
	public void setOptEnabledType(int optEnabledType) {
		this.optEnabledType = optEnabledType;
	}
	public int getExamFourSquares() {
		return examFourSquares;
	}
	public void setExamFourSquares(int examFourSquares) {
		this.examFourSquares = examFourSquares;
	}
	public String getExamLogo() {
		return examLogo;
	}
	public void setExamLogo(String examLogo) {
		this.examLogo = examLogo;
	}
	public String getTotalScore() {
		return totalScore;
	}
	/**
	 * Input that UtileUse.notEmpty rejects is stored as "0", so setting an empty value reads back
	 * as "0". Gson writes the field directly without calling this setter, so an instance it
	 * deserializes can still hold null or an empty string.
	 */
	public void setTotalScore(String totalScore) {
		if(UtileUse.notEmpty(totalScore)){
			this.totalScore = totalScore;		
		}else{
			this.totalScore = "0";
		}
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getExamId() {
		return examId;
	}
	public void setExamId(String examId) {
		this.examId = examId;
	}
	public List<InfoQuestions> getQuestions() {
		return questions;
	}
	public void setQuestions(List<InfoQuestions> questions) {
		this.questions = questions;
	}
	public long getStartTimes() {
		return startTimes;
	}
	public void setStartTimes(long startTimes) {
		this.startTimes = startTimes;
	}
	public long getEndTimes() {
		return endTimes;
	}
	public void setEndTimes(long endTimes) {
		this.endTimes = endTimes;
	}
	public String getExamCode() {
		return examCode;
	}
	public void setExamCode(String examCode) {
		this.examCode = examCode;
	}
	public String getExamPassScore() {
		return examPassScore;
	}
	public void setExamPassScore(String examPassScore) {
		this.examPassScore = examPassScore;
	}
	public int getExamQuesNum() {
		return examQuesNum;
	}
	public void setExamQuesNum(int examQuesNum) {
		this.examQuesNum = examQuesNum;
	}
	public int getExamSpecies() {
		return examSpecies;
	}
	public void setExamSpecies(int examSpecies) {
		this.examSpecies = examSpecies;
	}
	public long getExamTime() {
		return examTime;
	}
	public void setExamTime(long examTime) {
		this.examTime = examTime;
	}
	public String getExamTitle() {
		return examTitle;
	}
	public void setExamTitle(String examTitle) {
		this.examTitle = examTitle;
	}
	public String getFooterCgFailLogo() {
		return footerCgFailLogo;
	}
	public void setFooterCgFailLogo(String footerCgFailLogo) {
		this.footerCgFailLogo = footerCgFailLogo;
	}
	public String getFooterCgPassLogo() {
		return footerCgPassLogo;
	}
	public void setFooterCgPassLogo(String footerCgPassLogo) {
		this.footerCgPassLogo = footerCgPassLogo;
	}
	public String getFooterKsFailLogo() {
		return footerKsFailLogo;
	}
	public void setFooterKsFailLogo(String footerKsFailLogo) {
		this.footerKsFailLogo = footerKsFailLogo;
	}
	public String getFooterKsPassLogo() {
		return footerKsPassLogo;
	}
	public void setFooterKsPassLogo(String footerKsPassLogo) {
		this.footerKsPassLogo = footerKsPassLogo;
	}
	public String getHeaderLogo() {
		return headerLogo;
	}
	public void setHeaderLogo(String headerLogo) {
		this.headerLogo = headerLogo;
	}
	public int getIsAllRight() {
		return isAllRight;
	}
	public void setIsAllRight(int isAllRight) {
		this.isAllRight = isAllRight;
	}
	public int getIsAnswer() {
		return isAnswer;
	}
	public void setIsAnswer(int isAnswer) {
		this.isAnswer = isAnswer;
	}
	public int getNum() {
		return num;
	}
	public void setNum(int num) {
		this.num = num;
	}
	public int getRebuildNum() {
		return rebuildNum;
	}
	public void setRebuildNum(int rebuildNum) {
		this.rebuildNum = rebuildNum;
	}
	public int getShowAnswer() {
		return showAnswer;
	}
	public void setShowAnswer(int showAnswer) {
		this.showAnswer = showAnswer;
	}
	public String getShowtype() {
		return showtype;
	}
	public void setShowtype(String showtype) {
		this.showtype = showtype;
	}
}
