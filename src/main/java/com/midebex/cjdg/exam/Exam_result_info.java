package com.midebex.cjdg.exam;

/**
 * Plain holder for one exam outcome: the score plus the right and wrong figures, all kept as
 * strings.
 */
public class Exam_result_info {
	private String _fenshu_result;//成绩
	/**
	 * @return the _fenshu_result
	 */
	public String get_fenshu_result() {
		return _fenshu_result;
	}
	/**
	 * @param _fenshu_result the _fenshu_result to set
	 */
	public void set_fenshu_result(String _fenshu_result) {
		this._fenshu_result = _fenshu_result;
	}
	/**
	 * @return the _zhengque
	 */
	public String get_zhengque() {
		return _zhengque;
	}
	/**
	 * @param _zhengque the _zhengque to set
	 */
	public void set_zhengque(String _zhengque) {
		this._zhengque = _zhengque;
	}
	/**
	 * @return the _cuowu
	 */
	public String get_cuowu() {
		return _cuowu;
	}
	/**
	 * @param _cuowu the _cuowu to set
	 */
	public void set_cuowu(String _cuowu) {
		this._cuowu = _cuowu;
	}
	private String _zhengque;//正确
	private String _cuowu;//错误
}
