/*
 * Sends HTTP requests through HttpURLConnection and returns each response body as one string. Each
 * static method opens its own connection with 15-second timeouts. It places the parameters in a
 * form body, in the URL query, or in a JSON body built by Gson or JSONObject, then joins the
 * response lines. Methods share one static responseCookie: most send it, and several replace it
 * from Set-Cookie. For URLs containing HOSTTag, an accessToken pair is moved into the
 * Authorization header and removed from the caller's list. Most failures return a fixed JSON
 * string with code "205"; some return null or "".
 */
package com.midebex.cjdg.util.httputil;

import android.text.TextUtils;

import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.info.NameValuePair;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.task.LogUtile;
import com.midebex.cjdg.util.UtileUse;
import com.google.gson.Gson;
import com.mazaiting.sp.SpUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only static members, so every call works on the same constants and the same responseCookie;
 * nothing is created per instance.
 */
public class HttpPostUtile {

    /**
     * Connect timeout in milliseconds: 15 * 1000 = 15000, i.e. 15 seconds. GetResultWithType
     * passes the same literal value instead of this constant.
     */
    private static final int REQUEST_TIMEOUT = 15 * 1000;
    /**
     * Read timeout in milliseconds (15000). It bounds each wait for data, not the whole response;
     * on expiry an IOException subclass is thrown and ends in that method's network-failure
     * branch.
     */
    private static final int SO_TIMEOUT = 15 * 1000;

    /**
     * Public, non-final Content-Type strings. FORM_TYPE matches the key=value&key=value bodies and
     * queries built below; GetResultWithType lets the caller pass any type string instead.
     */
    public static String JSON_TYPE = "application/json";
    public static String FORM_TYPE = "application/x-www-form-urlencoded";

    /**
     * Path marker that gates token handling: only when the URL contains this text is an
     * accessToken pair moved to the Authorization header. For other URLs the pair stays in the
     * list and is sent like any other parameter.
     */
    private static final String HOSTTag = "shopguide/api/";
    private static HostnameVerifier hostnameVerifier = (hostname, session) -> false;

    /**
     * Cookie shared by all calls. It is sent as the Cookie header when non-empty.
     * GetResult(String, List, boolean), GetResultForGet, GetResultForPost and GetResultWithType
     * overwrite it with a non-empty Set-Cookie value, so the most recent such response wins.
     */
    public static String responseCookie = "";

    /**
     * Form-encoded POST. It moves a matching accessToken to the header, writes the remaining pairs
     * as the body, and returns the joined response lines or a fixed "205" JSON on failure. It
     * changes the caller's list when the token is removed.
     */
    @SuppressWarnings("deprecation")
    public static String GetResult(String str_url, List<NameValuePair> urpList) {
        URL url = null;
        HttpURLConnection con = null;
        String result = "";
        String builderData = null;

        try {
            // new URL throws MalformedURLException for an unknown protocol or a malformed string,
            // handled by the first catch below with the network-failure JSON.
            url = new URL(str_url);
            // openConnection only creates the connection object; nothing is sent until connect or
            // a stream getter is called, which is why the headers below can still be set.
            con = (HttpURLConnection) url.openConnection();

            con.setDoInput(true);//允许输入流，即允许下载  
            con.setConnectTimeout(REQUEST_TIMEOUT);
            con.setReadTimeout(SO_TIMEOUT);
            // Output must be enabled before connecting, otherwise getOutputStream further down
            // throws instead of opening the request body.
            con.setDoOutput(true);//允许输出流，即允许上传  
            con.setRequestMethod("POST");//使用的是POST请求方式  
            con.setUseCaches(false);//不允许使用缓存  

            // All request properties are set before con.connect(), because HttpURLConnection
            // rejects setRequestProperty with IllegalStateException once connected; this is also
            // why the token loop runs before connect.
            con.setRequestProperty("Content-Type", FORM_TYPE);
            con.setRequestProperty("Charset", "utf-8");
            if (UtileUse.notEmpty(responseCookie)) {
                con.setRequestProperty("Cookie", responseCookie);
            }

            // 判断设置data中是否有accessToken,如果有就设置，并移除
            for (int i = 0; i < urpList.size(); i++) {
                // The loop re-reads urpList.size() on each pass, so the bound follows the list as
                // it shrinks when the token pair is removed.
                NameValuePair np = urpList.get(i);

                String key = np.getKey();
                String value = np.getValue();

                // All four tests must hold: the URL contains HOSTTag, the key and value are
                // non-empty, and the key equals "accessToken" exactly (case-sensitive). Otherwise
                // the pair stays in the body.
                if (str_url.contains(HOSTTag) && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    if (TextUtils.equals("accessToken", key)) {
                        con.setRequestProperty("Authorization", value);

                        // Removal is by object from the caller's own list, so the caller no longer
                        // holds the token pair after this call. A retry with the same list would
                        // not find it again.
                        urpList.remove(np);
                    }
                }
            }

            con.connect();

            // Size is read after the token loop, so a removed token is not counted and does not
            // reach the body.
            int size = urpList.size();

            for (int i = 0; i < size; i++) {
                String key = urpList.get(i).getKey();
                String value = urpList.get(i).getValue();

                // Only null keys or values are skipped; an empty value is kept and sent as "key=".
                // For example, [a="", b=null] yields "a=".
                if (value != null && key != null) {
                    // First pair starts the string; later pairs get a leading "&". Example:
                    // [name="a b", q="x&y"] gives "name=a+b&q=x%26y"; values are URL-encoded as
                    // UTF-8, keys are appended as they are.
                    if (UtileUse.notEmpty(builderData)) {
                        builderData += "&" + key + "=" + URLEncoder.encode(value, "UTF-8");
                    } else {
                        builderData = key + "=" + URLEncoder.encode(value, "UTF-8");
                    }
                }

            }

            // With no usable pairs the body is the empty string, which is still written and sent.
            if (builderData == null)
                builderData = "";

            // Logs the URL with the body after "?" so the request reads like a GET URL in the log;
            // the body is still sent separately, not in the URL.
            LogUtile.LogI("-------request", str_url + "?" + builderData);

            DataOutputStream dos = new DataOutputStream(con.getOutputStream());

            String dataStr = builderData;
            // getBytes uses the platform default charset; the encoded values are ASCII already, so
            // only the keys depend on it.
            dos.write(dataStr.getBytes());
            dos.flush();
            dos.close();

            // getInputStream completes the request and waits for the response; for error statuses
            // it throws (FileNotFoundException among them), which moves control to the catches
            // below.
            BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()));

            String line = "";
            // readLine drops line terminators, so a body of "{" newline "\"a\":1" newline "}"
            // comes back as {"a":1}. Parsing JSON is unaffected, but text that relies on newlines
            // loses them.
            while ((line = reader.readLine()) != null) {
                result = result + line;
            }

            reader.close();
            con.disconnect();

            LogUtile.LogI(str_url + "-------response", result);

            return result;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            if (con != null) {
                con.disconnect();
            }

            LogUtile.LogI(str_url + "-------response", result);

            return "{\"code\":\"205\",\"dataObject\":{\"msg\":\"连接失败，请检查网络\",\"value\":\"连接失败，请检查网络\"}}";

        } catch (FileNotFoundException e) {
            if (con != null) {
                con.disconnect();
            }

            LogUtile.LogI(str_url + "-------response", result);

            return "{\"code\":\"205\",\"dataObject\":{\"msg\":\"服务器出错了\",\"value\":\"服务器出错了\"}}";
        } catch (IOException e) {
            if (con != null) {
                con.disconnect();
            }

            e.printStackTrace();
            LogUtile.LogI(str_url + "-------response", result);

            return "{\"code\":\"205\",\"dataObject\":{\"msg\":\"连接失败，请检查网络\",\"value\":\"连接失败，请检查网络\"}}";
        } catch (ArrayIndexOutOfBoundsException e) {
            if (con != null) {
                con.disconnect();
            }

            LogUtile.LogI(str_url + "ArrayIndexOutOfBoundsException", result);
            return "";
        }
    }

    /**
     * Same form POST as GetResult but over HttpsURLConnection. If it fails, it stores the
     * "removeHttpsLogin" flag and, for URLs starting with "https", retries through GetResult over
     * plain http. It returns null when no branch returns.
     */
    @SuppressWarnings("deprecation")
    public static String getResultHttps(String str_url, List<NameValuePair> urpList) {
        URL url = null;
        HttpsURLConnection https = null;
        String result = "";
        String builderData = null;
        // Keeps the removed token pair so the generic-exception branch can put it back into the
        // list before the http retry.
        NameValuePair accessToken = null;

        try {
            url = new URL(str_url);
            https = (HttpsURLConnection) url.openConnection();

            https.setDoInput(true);//允许输入流，即允许下载  
            https.setConnectTimeout(REQUEST_TIMEOUT);
            https.setReadTimeout(SO_TIMEOUT);
            https.setDoOutput(true);//允许输出流，即允许上传  
            https.setRequestMethod("POST");//使用的是POST请求方式  
            https.setUseCaches(false);//不允许使用缓存  

            https.setRequestProperty("Content-Type", FORM_TYPE);
            https.setRequestProperty("Charset", "utf-8");
            if (UtileUse.notEmpty(responseCookie)) {
                https.setRequestProperty("Cookie", responseCookie);
            }

            // 判断设置data中是否有accessToken,如果有就设置，并移除
            for (int i = 0; i < urpList.size(); i++) {
                NameValuePair np = urpList.get(i);

                String key = np.getKey();
                String value = np.getValue();

                if (str_url.contains(HOSTTag) && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    if (TextUtils.equals("accessToken", key)) {
                        https.setRequestProperty("Authorization", value);

                        // Only the last matching pair is remembered; with one token pair, that is
                        // the one restored later.
                        accessToken = np;
                        urpList.remove(np);
                    }
                }
            }

            https.connect();

            int size = urpList.size();

            for (int i = 0; i < size; i++) {
                String key = urpList.get(i).getKey();
                String value = urpList.get(i).getValue();

                if (value != null && key != null) {
                    if (UtileUse.notEmpty(builderData)) {
                        builderData += "&" + key + "=" + URLEncoder.encode(value, "UTF-8");
                    } else {
                        builderData = key + "=" + URLEncoder.encode(value, "UTF-8");
                    }
                }

            }

            if (builderData == null)
                builderData = "";

            LogUtile.LogI("-------request", str_url + "?" + builderData);

            DataOutputStream dos = new DataOutputStream(https.getOutputStream());

            String dataStr = builderData;
            dos.write(dataStr.getBytes());
            dos.flush();
            dos.close();

            BufferedReader reader = new BufferedReader(new InputStreamReader(https.getInputStream()));

            String line = "";
            while ((line = reader.readLine()) != null) {
                result = result + line;
            }

            reader.close();
            https.disconnect();

            LogUtile.LogI(str_url + "-------response", result);

            return result;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            if (https != null) {
                https.disconnect();
            }

            // 如果https访问有异常，那么缓存https登陆的标记，后续都访问http登陆
            if (!TextUtils.isEmpty(str_url) && str_url.startsWith("https")) {
                // Writes key "removeHttpsLogin" with value "1" through SpUtil using the
                // application context; this method never reads the flag back, so each call still
                // tries https first.
                SpUtil.Companion.getInstance().put(CjdgApplacation.getApplication(), "removeHttpsLogin", "1");

                String origin = "https";
                String http = "http";

                // 将Https地址换成Http地址访问
                String str_url_new = str_url.replace(origin, http);
                LogUtile.LogE("str_url", str_url_new);
                // Reports the handled exception to Bugly's crash reporting so the fallback is
                // recorded even though the app does not crash.
                CrashReport.postCatchedException(e);

                // This branch passes urpList as it now stands to GetResult, and returns
                // GetResult's body or fallback JSON unchanged.
                return GetResult(str_url_new, urpList);
            }
        } catch (Exception e) {
            if (https != null) {
                https.disconnect();
            }

            // 如果https访问有异常，那么缓存https登陆的标记，后续都访问http登陆
            SpUtil.Companion.getInstance().put(CjdgApplacation.getApplication(), "removeHttpsLogin", "1");

            if (!TextUtils.isEmpty(str_url) && str_url.startsWith("https")) {
                String origin = "https";
                String http = "http";

                // 将Https地址换成Http地址访问
                String str_url_new = str_url.replace(origin, http);
                LogUtile.LogE("str_url", str_url_new);
                CrashReport.postCatchedException(e);

                // 令牌已从列表移到https的请求头, 放回列表, http请求才带上它
                if (accessToken != null) {
                    // Appended at the end, so the pair order differs from the caller's original
                    // list. GetResult then finds it again and moves it to the header, if the http
                    // URL still contains HOSTTag.
                    urpList.add(accessToken);
                }
                return GetResult(str_url_new, urpList);
            }
        }

        // Reached only when a catch did not return, i.e. the URL was empty or did not start with
        // "https".
        return null;
    }

    /**
     * Sends the same form body as GetResult but with method GET, stores any Set-Cookie value into
     * responseCookie, and returns null on any exception instead of the "205" JSON.
     */
    public static String GetResult(String str_url, List<NameValuePair> urpList, boolean boo) {
        URL url = null;
        HttpURLConnection con = null;
        String result = "";
        String builderData = null;

        try {
            url = new URL(str_url);
            con = (HttpURLConnection) url.openConnection();

            con.setDoInput(true);//允许输入流，即允许下载  
            con.setConnectTimeout(REQUEST_TIMEOUT);
            con.setReadTimeout(SO_TIMEOUT);
            con.setDoOutput(true);//允许输出流，即允许上传  
            con.setRequestMethod("GET");//使用的是GET请求方式
            con.setUseCaches(false);//不允许使用缓存  
            con.setRequestProperty("Content-Type", FORM_TYPE);
            con.setRequestProperty("Charset", "utf-8");
            if (UtileUse.notEmpty(responseCookie)) {
                con.setRequestProperty("Cookie", responseCookie);
            }

            // 判断设置data中是否有accessToken,如果有就设置，并移除
            for (int i = 0; i < urpList.size(); i++) {
                NameValuePair np = urpList.get(i);

                String key = np.getKey();
                String value = np.getValue();

                if (str_url.contains(HOSTTag) && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    if (TextUtils.equals("accessToken", key)) {
                        con.setRequestProperty("Authorization", value);

                        urpList.remove(np);
                    }
                }
            }

            // Headers, including the moved token, are all set above this call for the same reason
            // as in GetResult.
            con.connect();

            int size = urpList.size();

            for (int i = 0; i < size; i++) {
                String key = urpList.get(i).getKey();
                String value = urpList.get(i).getValue();

                if (value != null && key != null) {
                    if (UtileUse.notEmpty(builderData)) {
                        builderData += "&" + key + "=" + URLEncoder.encode(value, "UTF-8");
                    } else {
                        builderData = key + "=" + URLEncoder.encode(value, "UTF-8");
                    }
                }

            }

            if (builderData == null)
                builderData = "";

            // This log line uses a bare "-------" tag unlike the "-------request" tag of the POST
            // variant.
            LogUtile.LogI("-------", str_url + "?" + builderData);

            DataOutputStream dos = new DataOutputStream(con.getOutputStream());

            String dataStr = builderData;
            dos.write(dataStr.getBytes());
            dos.flush();
            dos.close();

            BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()));

            // Read after getInputStream, so the response headers are available. A missing or empty
            // Set-Cookie keeps the previous cookie rather than clearing it.
            String newCookie = con.getHeaderField("Set-Cookie");
            if (UtileUse.notEmpty(newCookie)) {
                responseCookie = newCookie;
            }

            String line = "";
            while ((line = reader.readLine()) != null) {
                result = result + line;
            }

            reader.close();
            con.disconnect();

            LogUtile.LogI(str_url + "-------", result);

            return result;
        } catch (Exception e) {
            if (con != null) {
                con.disconnect();
            }

            e.printStackTrace();
            return null;
        }
    }

    // 以Body的方式传递JSON数据内容
    public static String GetBodyResult(String str_url, List<NameValuePair> urpList, Serializable jsonData) {
        // Kept unchanged because str_url gets the query appended; the HOSTTag test uses str_url
        // before that happens, and logging uses this copy.
        String originUrl = str_url;
        URL url = null;
        HttpURLConnection con = null;
        String result = "";

        try {
            // 判断设置data中是否有accessToken,如果有就设置，并移除
            String accessTokenValue = null;

            // A null or empty list skips both token handling and query building, leaving the URL
            // exactly as passed.
            if (urpList != null && urpList.size() > 0) {
                for (int i = 0; i < urpList.size(); i++) {
                    NameValuePair np = urpList.get(i);

                    String key = np.getKey();
                    String value = np.getValue();

                    if (str_url.contains(HOSTTag) && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        if (TextUtils.equals("accessToken", key)) {
                            accessTokenValue = value;

                            urpList.remove(np);
                        }
                    }
                }

                // Adds "?" only when the URL has none, so an existing query is extended with "&"
                // rather than a second "?".
                if (str_url.indexOf("?") < 0) {
                    str_url += "?";
                }

                for (int i = 0; i < urpList.size(); i++) {
                    String key = urpList.get(i).getKey();
                    String value = urpList.get(i).getValue();

                    // Pairs with an empty key or value are dropped, unlike the form-body methods,
                    // which keep empty values.
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        // Example: "h/shopguide/api/a" with [page=1, size=10] becomes
                        // "h/shopguide/api/a?page=1&size=10"; "h/a?x=1" with [page=1] becomes
                        // "h/a?x=1&page=1". If every pair is dropped, the URL ends with a bare
                        // "?".
                        if (str_url.endsWith("?")) {
                            str_url += key + "=" + URLEncoder.encode(value, "UTF-8");
                        } else {
                            str_url += "&" + key + "=" + URLEncoder.encode(value, "UTF-8");
                        }
                    }

                }
            }

            // Keys are not URL-encoded, so a key with reserved characters reaches the URL as
            // written.
            url = new URL(str_url);
            con = (HttpURLConnection) url.openConnection();

            con.setDoInput(true);//允许输入流，即允许下载  
            con.setConnectTimeout(REQUEST_TIMEOUT);
            con.setReadTimeout(SO_TIMEOUT);
            con.setDoOutput(true);//允许输出流，即允许上传  
            con.setRequestMethod("POST");//使用的是POST请求方式  
            con.setUseCaches(false);//不允许使用缓存  
            // The body written below is Gson JSON, but the declared type is "application/text";
            // the server must accept that header value.
            con.setRequestProperty("Content-Type", "application/text");
            con.setRequestProperty("Charset", "utf-8");
            // Set only when the token was found in urpList; the token field inside jsonData is not
            // used for the header.
            if (!TextUtils.isEmpty(accessTokenValue)) {
                con.setRequestProperty("Authorization", accessTokenValue);
            }

            con.connect();

            // With null jsonData no body is written; getInputStream below still sends the POST
            // with an empty body.
            if (jsonData != null) {

                try {

                    // Blanks the object's accessToken field before serialization, so the JSON
                    // carries "" there. The caller's object keeps the blank value after the call.
                    // Any reflection exception is printed and serialization goes on with the field
                    // as it was.
                    Class c = jsonData.getClass(); // 获取Class对象
                    boolean hit = CommonUtils.hasField(c, "accessToken");
                    if (hit) {
                        // getDeclaredField only finds a field declared on the object's own class;
                        // a field inherited from a superclass makes it throw NoSuchFieldException,
                        // caught below.
                        Field getfield = c.getDeclaredField("accessToken"); // 获取accessToken属性  
                        if (getfield != null) {
                            getfield.set(jsonData, ""); //该字段设为空 
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                Gson mGson = new Gson();
                // Gson serializes the object's fields reflectively; by default null fields are
                // left out of the JSON.
                String dataStr = mGson.toJson(jsonData);

                LogUtile.LogI("-------request", originUrl + "?" + dataStr);

                DataOutputStream dos = new DataOutputStream(con.getOutputStream());

                // getBytes uses the platform default charset, so any non-ASCII text in the JSON is
                // encoded with that charset.
                dos.write(dataStr.getBytes());
                dos.flush();
                dos.close();
            }

            BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()));

            String line = "";
            while ((line = reader.readLine()) != null) {
                result = result + line;
            }

            reader.close();
            con.disconnect();

            LogUtile.LogI("-------response", result);

            return result;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            if (con != null) {
                con.disconnect();
            }

            LogUtile.LogI("-------", result);
            return "{\"code\":\"205\",\"dataObject\":{\"msg\":\"连接失败，请检查网络\",\"value\":\"连接失败，请检查网络\"}}";

        } catch (FileNotFoundException e) {
            if (con != null) {
                con.disconnect();
            }

            LogUtile.LogI("-------", result);
            return "{\"code\":\"205\",\"dataObject\":{\"msg\":\"服务器出错了\",\"value\":\"服务器出错了\"}}";
        } catch (IOException e) {
            if (con != null) {
                con.disconnect();
            }

            e.printStackTrace();
            LogUtile.LogI("-------", result);
            return "{\"code\":\"205\",\"dataObject\":{\"msg\":\"连接失败，请检查网络\",\"value\":\"连接失败，请检查网络\"}}";

        }
    }

    /**
     * POSTs jsonData as a Gson JSON body. This method does no token or cookie handling and sets no
     * Authorization header. It returns the joined response lines or a "205" JSON.
     */
    public static String PostBodyResult(String str_url, Serializable jsonData) {
        URL url = null;
        HttpURLConnection con = null;
        String result = "";

        try {
            url = new URL(str_url);
            con = (HttpURLConnection) url.openConnection();

            con.setDoInput(true);//允许输入流，即允许下载  
            con.setConnectTimeout(REQUEST_TIMEOUT);
            con.setReadTimeout(SO_TIMEOUT);
            con.setDoOutput(true);//允许输出流，即允许上传  
            con.setRequestMethod("POST");//使用的是POST请求方式  
            con.setUseCaches(false);//不允许使用缓存  
            // Only the content type is set; neither responseCookie nor any token is sent by this
            // method.
            con.setRequestProperty("Content-Type", "application/json");
            con.connect();

            // A null jsonData sends an empty body; the response is still read.
            if (jsonData != null) {

                try {

                    Class c = jsonData.getClass(); // 获取Class对象
                    boolean hit = CommonUtils.hasField(c, "accessToken");
                    if (hit) {
                        // Same reflection step as GetBodyResult: the field is set to "" on the
                        // caller's object, and failures are printed and ignored.
                        Field getfield = c.getDeclaredField("accessToken"); // 获取accessToken属性  
                        if (getfield != null) {
                            getfield.set(jsonData, ""); //该字段设为空 
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                Gson mGson = new Gson();
                String dataStr = mGson.toJson(jsonData);

                // The log prints the URL, "?" and the JSON, but the JSON goes in the body, not the
                // query.
                LogUtile.LogI("-------request", str_url + "?" + dataStr);

                DataOutputStream dos = new DataOutputStream(con.getOutputStream());

                dos.write(dataStr.getBytes());
                dos.flush();
                dos.close();
            }

            BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()));

            String line = "";
            while ((line = reader.readLine()) != null) {
                result = result + line;
            }

            reader.close();
            con.disconnect();

            LogUtile.LogI("-------response", result);

            return result;
        } catch (MalformedURLException e) {
            e.printStackTrace();

            if (con != null) {
                con.disconnect();
            }

            LogUtile.LogI("-------", result);
            return "{\"code\":\"205\",\"dataObject\":{\"msg\":\"连接失败，请检查网络\",\"value\":\"连接失败，请检查网络\"}}";

        } catch (FileNotFoundException e) {
            if (con != null) {
                con.disconnect();
            }

            LogUtile.LogI("-------", result);
            return "{\"code\":\"205\",\"dataObject\":{\"msg\":\"服务器出错了\",\"value\":\"服务器出错了\"}}";
        } catch (IOException e) {
            if (con != null) {
                con.disconnect();
            }

            e.printStackTrace();
            LogUtile.LogI("-------", result);
            return "{\"code\":\"205\",\"dataObject\":{\"msg\":\"连接失败，请检查网络\",\"value\":\"连接失败，请检查网络\"}}";
        }
    }

    // Post 请求
    public static String postRequest(String urlPath, List<NameValuePair> bodyParamList, List<NameValuePair> queryParamList) {
        // The HOSTTag tests for both lists use this copy, so a HOSTTag substring inside an
        // appended query value cannot trigger token handling.
        String originUrl = urlPath;
        String result = "";

        HttpURLConnection conn = null;

        try {
            // 判断设置data中是否有accessToken,如果有就设置，并移除
            String accessTokenValue = null;

            if (queryParamList != null && queryParamList.size() > 0) {
                for (int i = 0; i < queryParamList.size(); i++) {
                    NameValuePair np = queryParamList.get(i);

                    String key = np.getKey();
                    String value = np.getValue();

                    if (originUrl.contains(HOSTTag) && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        if (TextUtils.equals("accessToken", key)) {
                            accessTokenValue = value;

                            queryParamList.remove(np);
                        }
                    }
                }

                // Same query building as GetBodyResult: add "?" when absent, then join the
                // non-empty pairs with "&".
                if (urlPath.indexOf("?") < 0) {
                    urlPath += "?";
                }

                for (int i = 0; i < queryParamList.size(); i++) {
                    String key = queryParamList.get(i).getKey();
                    String value = queryParamList.get(i).getValue();

                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        if (urlPath.endsWith("?")) {
                            urlPath += key + "=" + URLEncoder.encode(value, "UTF-8");
                        } else {
                            urlPath += "&" + key + "=" + URLEncoder.encode(value, "UTF-8");
                        }
                    }
                }
            }


            // 判断设置data中是否有accessToken,如果有就设置，并移除
            if (bodyParamList != null) {
                for (int i = 0; i < bodyParamList.size(); i++) {
                    NameValuePair np = bodyParamList.get(i);

                    String key = np.getKey();
                    String value = np.getValue();

                    if (originUrl.contains(HOSTTag) && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        if (TextUtils.equals("accessToken", key)) {
                            accessTokenValue = value;

                            bodyParamList.remove(np);

                            continue;
                        }
                    }
                }
            }

            URL url = new URL(urlPath);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(REQUEST_TIMEOUT);
            conn.setReadTimeout(SO_TIMEOUT);

            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            // Lets the connection follow HTTP redirects itself; only the final response is read.
            conn.setInstanceFollowRedirects(true);

            conn.setRequestMethod("POST");
            conn.setRequestProperty("Accept", "application/json");
            conn.setRequestProperty("Content-Type", "application/json");

            // This method sends the stored cookie but never updates it from the response.
            if (UtileUse.notEmpty(responseCookie)) {
                conn.setRequestProperty("Cookie", responseCookie);
            }

            if (!TextUtils.isEmpty(accessTokenValue)) {
                conn.setRequestProperty("Authorization", accessTokenValue);
            }

            conn.connect();

            conn.connect();

            JSONObject param = null;

            String paramJson = "";

            // Each value is put as a string, so numbers stay quoted: [age="3"] gives {"age":"3"}.
            // A duplicate key keeps the last value, and null keys or values are skipped.
            if (bodyParamList != null) {
                try {
                    int size = bodyParamList.size();
                    param = new JSONObject();

                    for (int i = 0; i < size; i++) {
                        String key = bodyParamList.get(i).getKey();
                        String value = bodyParamList.get(i).getValue();

                        if (value != null && key != null) {
                            param.put(key, value);
                        }
                    }

                    paramJson = param.toString();
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }

            LogUtile.LogI("-------request", originUrl + "?" + paramJson);

            // A null body list gives "" and no body; an empty list gives "{}", which is written.
            if (!TextUtils.isEmpty(paramJson)) {
                OutputStreamWriter osWriter = new OutputStreamWriter(
                        conn.getOutputStream(), "UTF-8");
                osWriter.append(paramJson);
                osWriter.flush();
                osWriter.close();
            }

            InputStream is;
            // getResponseCode sends the request and reads the status. Only 200 reads the normal
            // stream; any other status reads the error stream, so e.g. a 500 error body is
            // returned to the caller as the result.
            if (conn.getResponseCode() == 200) {
                is = conn.getInputStream();
            } else {
                is = conn.getErrorStream();
            }

            // Get the length and process the data
            int len = conn.getContentLength();
            // getErrorStream can return null, for example when the server sent no error body;
            // result then stays "".
            if (is != null) {
                ByteArrayOutputStream data = new ByteArrayOutputStream();
                // Reads in 512-byte chunks until read returns -1. A 1300-byte body is read as 512,
                // 512 and 276 bytes.
                byte[] temp = new byte[512];
                int readLen = 0;

                try {
                    while ((readLen = is.read(temp)) > 0) {
                        data.write(temp, 0, readLen);
                    }
                } finally {
                    // The stream is closed even if a read throws; the exception then reaches the
                    // IOException catch.
                    is.close();
                }

                // The whole byte array is decoded at once, so a multi-byte UTF-8 character split
                // across two 512-byte chunks is still decoded correctly.
                result = new String(data.toByteArray(), "UTF-8");
                LogUtile.LogI(originUrl + "-------response", result);
            }

            conn.disconnect();

        } catch (MalformedURLException e) {
            e.printStackTrace();
            if (conn != null) {
                conn.disconnect();
            }

            LogUtile.LogI(originUrl + "-------response", result);
            return "{\"code\":\"205\",\"dataObject\":{\"msg\":\"连接失败，请检查网络\",\"value\":\"连接失败，请检查网络\"}}";

        } catch (FileNotFoundException e) {
            if (conn != null) {
                conn.disconnect();
            }

            LogUtile.LogI(originUrl + "-------response", result);
            e.printStackTrace();
            return "{\"code\":\"205\",\"dataObject\":{\"msg\":\"服务器出错了\",\"value\":\"服务器出错了\"}}";
        } catch (IOException e) {
            if (conn != null) {
                conn.disconnect();
            }

            e.printStackTrace();
            LogUtile.LogI(originUrl + "-------response", result);
            return "{\"code\":\"205\",\"dataObject\":{\"msg\":\"连接失败，请检查网络\",\"value\":\"连接失败，请检查网络\"}}";
        }
        // Reached on the normal path, including the "" result when no stream was available.
        return result;
    }

    /**
     * Sends a GET with the non-empty pairs in the query. A matching accessToken becomes the
     * Authorization header. A non-empty Set-Cookie replaces responseCookie. Failures return the
     * "205" JSON.
     */
    public static String GetResultForGet(String str_url, List<NameValuePair> urpList) {
        String originUrl = str_url;
        URL url = null;
        HttpURLConnection con = null;
        String result = "";

        try {
            // 判断设置data中是否有accessToken,如果有就设置，并移除
            String accessTokenValue = null;

            if (urpList != null && urpList.size() > 0) {
                for (int i = 0; i < urpList.size(); i++) {
                    NameValuePair np = urpList.get(i);

                    String key = np.getKey();
                    String value = np.getValue();

                    if (str_url.contains(HOSTTag) && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        if (TextUtils.equals("accessToken", key)) {
                            accessTokenValue = value;

                            urpList.remove(np);
                        }
                    }
                }

                if (str_url.indexOf("?") < 0) {
                    str_url += "?";
                }

                for (int i = 0; i < urpList.size(); i++) {
                    String key = urpList.get(i).getKey();
                    String value = urpList.get(i).getValue();

                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        if (str_url.endsWith("?")) {
                            str_url += key + "=" + URLEncoder.encode(value, "UTF-8");
                        } else {
                            str_url += "&" + key + "=" + URLEncoder.encode(value, "UTF-8");
                        }
                    }

                }
            }

            // Logs the full URL after the query has been appended, so the logged text is the
            // request actually sent.
            LogUtile.LogI("-------request", str_url);

            url = new URL(str_url);
            con = (HttpURLConnection) url.openConnection();

            con.setRequestMethod("GET");
            con.setConnectTimeout(REQUEST_TIMEOUT);
            con.setReadTimeout(SO_TIMEOUT);
            // Output stays disabled, so no body is sent and the request remains a plain GET.
            con.setDoOutput(false);
            con.setDoInput(true);
            con.setRequestProperty("Content-Type", FORM_TYPE);
            con.setRequestProperty("Charset", "utf-8");
            if (!TextUtils.isEmpty(accessTokenValue)) {
                con.setRequestProperty("Authorization", accessTokenValue);
            }
            if (UtileUse.notEmpty(responseCookie)) {
                con.setRequestProperty("Cookie", responseCookie);
            }

            con.connect();

            BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()));

            // Same rule as in the GET/form variant: only a non-empty Set-Cookie replaces the
            // shared cookie.
            String newCookie = con.getHeaderField("Set-Cookie");
            if (UtileUse.notEmpty(newCookie)) {
                responseCookie = newCookie;
            }

            String line = "";
            while ((line = reader.readLine()) != null) {
                result = result + line;
            }

            reader.close();
            con.disconnect();

            LogUtile.LogI(originUrl + "-------response", result);

            return result;
        } catch (MalformedURLException e) {
            e.printStackTrace();

            if (con != null) {
                con.disconnect();
            }

            LogUtile.LogI(originUrl + "-------response", result);
            return "{\"code\":\"205\",\"dataObject\":{\"msg\":\"连接失败，请检查网络\",\"value\":\"连接失败，请检查网络\"}}";

        } catch (FileNotFoundException e) {
            if (con != null) {
                con.disconnect();
            }

            LogUtile.LogI(originUrl + "-------response", result);
            return "{\"code\":\"205\",\"dataObject\":{\"msg\":\"服务器出错了\",\"value\":\"服务器出错了\"}}";
        } catch (IOException e) {
            if (con != null) {
                con.disconnect();
            }

            e.printStackTrace();
            LogUtile.LogI(originUrl + "-------response", result);
            return "{\"code\":\"205\",\"dataObject\":{\"msg\":\"连接失败，请检查网络\",\"value\":\"连接失败，请检查网络\"}}";

        }
    }

    /**
     * Same as GetResultForGet but with method POST: every parameter travels in the URL query and
     * no body is written. It stores a new cookie and returns "205" JSON on failure.
     */
    public static String GetResultForPost(String str_url, List<NameValuePair> urpList) {
        String originUrl = str_url;
        URL url = null;
        HttpURLConnection con = null;
        String result = "";

        try {
            // 判断设置data中是否有accessToken,如果有就设置，并移除
            String accessTokenValue = null;

            if (urpList != null && urpList.size() > 0) {
                for (int i = 0; i < urpList.size(); i++) {
                    NameValuePair np = urpList.get(i);

                    String key = np.getKey();
                    String value = np.getValue();

                    if (str_url.contains(HOSTTag) && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        if (TextUtils.equals("accessToken", key)) {
                            accessTokenValue = value;

                            urpList.remove(np);
                        }
                    }
                }

                if (str_url.indexOf("?") < 0) {
                    str_url += "?";
                }

                for (int i = 0; i < urpList.size(); i++) {
                    String key = urpList.get(i).getKey();
                    String value = urpList.get(i).getValue();

                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        if (str_url.endsWith("?")) {
                            str_url += key + "=" + URLEncoder.encode(value, "UTF-8");
                        } else {
                            str_url += "&" + key + "=" + URLEncoder.encode(value, "UTF-8");
                        }
                    }

                }
            }

            LogUtile.LogI("-------request", str_url);

            url = new URL(str_url);
            con = (HttpURLConnection) url.openConnection();

            con.setRequestMethod("POST");
            con.setConnectTimeout(REQUEST_TIMEOUT);
            con.setReadTimeout(SO_TIMEOUT);
            // Output is disabled, so the POST goes out with no body even though the content type
            // below names JSON.
            con.setDoOutput(false);
            con.setDoInput(true);
            con.setRequestProperty("Content-Type", "application/json");
            con.setRequestProperty("Charset", "utf-8");
            if (!TextUtils.isEmpty(accessTokenValue)) {
                con.setRequestProperty("Authorization", accessTokenValue);
            }
            if (UtileUse.notEmpty(responseCookie)) {
                con.setRequestProperty("Cookie", responseCookie);
            }

            con.connect();

            BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()));

            // Updates the shared cookie exactly as GetResultForGet does.
            String newCookie = con.getHeaderField("Set-Cookie");
            if (UtileUse.notEmpty(newCookie)) {
                responseCookie = newCookie;
            }

            String line = "";
            while ((line = reader.readLine()) != null) {
                result = result + line;
            }

            reader.close();
            con.disconnect();

            LogUtile.LogI(originUrl + "-------response", result);

            return result;
        } catch (MalformedURLException e) {
            e.printStackTrace();

            if (con != null) {
                con.disconnect();
            }

            LogUtile.LogI(originUrl + "-------response", result);
            return "{\"code\":\"205\",\"dataObject\":{\"msg\":\"连接失败，请检查网络\",\"value\":\"连接失败，请检查网络\"}}";

        } catch (FileNotFoundException e) {
            if (con != null) {
                con.disconnect();
            }

            LogUtile.LogI(originUrl + "-------response", result);
            return "{\"code\":\"205\",\"dataObject\":{\"msg\":\"服务器出错了\",\"value\":\"服务器出错了\"}}";
        } catch (IOException e) {
            if (con != null) {
                con.disconnect();
            }

            e.printStackTrace();
            LogUtile.LogI(originUrl + "-------response", result);
            return "{\"code\":\"205\",\"dataObject\":{\"msg\":\"连接失败，请检查网络\",\"value\":\"连接失败，请检查网络\"}}";

        }
    }

    /**
     * GET with a caller-chosen Content-Type and a form-encoded body. This method has no token
     * handling, so an accessToken pair is sent in the body like any other pair. It stores
     * Set-Cookie and returns null on any exception.
     */
    @SuppressWarnings("deprecation")
    public static String GetResultWithType(String str_url, List<NameValuePair> urpList, String Type) {
        URL url = null;
        HttpURLConnection con = null;
        String result = "";
        String builderData = null;

        try {
            url = new URL(str_url);
            con = (HttpURLConnection) url.openConnection();

            con.setDoInput(true);//允许输入流，即允许下载  
            con.setConnectTimeout(15 * 1000);
            con.setReadTimeout(15 * 1000);
            con.setDoOutput(true);//允许输出流，即允许上传  
            con.setRequestMethod("GET");//使用的是GET请求方式
            con.setUseCaches(false);//不允许使用缓存  

            // Type is sent as given, with no null or empty check.
            con.setRequestProperty("Content-Type", Type);
            con.setRequestProperty("Charset", "utf-8");
            if (UtileUse.notEmpty(responseCookie)) {
                con.setRequestProperty("Cookie", responseCookie);
            }

            con.connect();

            // The caller's list is only read here and left unchanged.
            int size = urpList.size();

            for (int i = 0; i < size; i++) {
                String key = urpList.get(i).getKey();
                String value = urpList.get(i).getValue();

                // As in GetResult, only null keys or values are skipped; empty values are sent as
                // "key=".
                if (value != null && key != null) {
                    if (UtileUse.notEmpty(builderData)) {
                        builderData += "&" + key + "=" + URLEncoder.encode(value, "UTF-8");
                    } else {
                        builderData = key + "=" + URLEncoder.encode(value, "UTF-8");
                    }
                }

            }

            if (builderData == null)
                builderData = "";

            LogUtile.LogI("-------", str_url + "?" + builderData);

            DataOutputStream dos = new DataOutputStream(con.getOutputStream());

            String dataStr = builderData;
            dos.write(dataStr.getBytes());
            dos.flush();
            dos.close();

            BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()));

            // Read after getInputStream; a non-empty value replaces responseCookie for all later
            // calls.
            String newCookie = con.getHeaderField("Set-Cookie");
            if (UtileUse.notEmpty(newCookie)) {
                responseCookie = newCookie;
            }

            String line = "";
            while ((line = reader.readLine()) != null) {
                result = result + line;
            }

            reader.close();
            con.disconnect();

            LogUtile.LogI(str_url + "-------", result);

            return result;
        } catch (Exception e) {
            if (con != null) {
                con.disconnect();
            }

            e.printStackTrace();
            return null;
        }
    }

}
