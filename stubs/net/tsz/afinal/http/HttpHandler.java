// Stand-in for afinal's request handle (net.tsz.afinal.http): returned by FinalHttp.download, stop() cancels it.
package net.tsz.afinal.http;

public class HttpHandler<T> {

	private volatile boolean stopped;

	public void stop() {
		stopped = true;
	}

	public boolean isStop() {
		return stopped;
	}
}
