/*
 * Gives empty default bodies for every RecordViewReturn callback, plus a no-op stopSpeak, so a
 * subclass overrides only the callbacks it needs.
 */
package com.midebex.cjdg.main.search;

public abstract class RecordViewReturnExtral implements VoiceRecorderView.RecordViewReturn {
	@Override
	public void recordReturnResult(String result) {
		//识别完语音后返回的结果 重写 不需要实现recordStop()方法
	}
	@Override
	public void recordCancel(){
		// 滑动出去取消的回调
	}
    @Override
    public void recordStop() {
	    // 手指离开屏幕的回调
    }

	public void stopSpeak() {
	}
}
