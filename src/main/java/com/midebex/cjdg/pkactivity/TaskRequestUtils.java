/*
 * Runs a request through an InternetRequestData callback. Chained setters store the callback, a
 * request code, and a response code with a class. The callback builds the result and later
 * receives it with those codes.
 */
package com.midebex.cjdg.pkactivity;

import com.midebex.cjdg.BaseAsycTask;

public class TaskRequestUtils extends BaseAsycTask {
    private InternetRequestData internetRequestData;
    private int requestCode;
    private int responeCode;
    private Class clas;

    public TaskRequestUtils setInternetRequestData(InternetRequestData internetRequestData) {
        this.internetRequestData = internetRequestData;
        return this;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // setInternetRequestData must be called before execute, since the callback is used here
        // without a check; unset codes stay 0.
        return internetRequestData.requestBody(requestCode);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        internetRequestData.requestRespone(clas, result, requestCode, responeCode);
    }

    public TaskRequestUtils setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public TaskRequestUtils setResponeCode(Class clas, int responeCode) {
        this.responeCode = responeCode;
        this.clas = clas;
        return this;
    }
}
