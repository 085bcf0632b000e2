/*
 * Runs one HTTP request off the UI thread and turns the reply into toasts and listener calls.
 * onPreExecute checks for a network and can show a loading dialog; doInBackground takes the URL
 * and mode from createRequest and sends the parameters as a multipart POST, a form POST or a GET.
 * Each send path builds an ApiResponse from the reply JSON, the HTTP status or a code for the
 * caught exception. onPostExecute maps that code to a toast, the re-login flow, onError, or
 * parseResult followed by onSuccess. The active flag and cancellation keep late results from the
 * listener.
 */
package com.briladex.briladex.net;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.alibaba.fastjson.JSONObject;
import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.PatternLoginActivity;
import com.briladex.briladex.constant.PageId;
import com.briladex.briladex.util.AppConfig;
import com.briladex.briladex.util.PatternPrefs;
import com.briladex.briladex.util.PrefKeys;
import com.briladex.briladex.util.ToastUtil;
import com.briladex.briladex.widge.LoadingDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.message.BasicNameValuePair;

/**
 * 通过HttpClient进行网络请求，并通过JSON解析网络请求返回结果 <br>
 *
 * 封装了网络请求过程中与用户交互
 */
public abstract class ApiTask extends AsyncTask implements Serializable {

    private boolean showProgress = false;// 是否显示进度框
    private boolean cancelable = true;// 是否可以取消
    /**
     * The constructor always replaces this default with its argument.
     */
    private String progressMessage = "数据请求中，请稍后...";// 网络请求中与用户交互提示信息

    protected Context context;
    protected ApiRequest request;
    protected ApiListener callback;

    /**
     * Cleared by onCancelled and at the end of each outcome handled in onPostExecute; shouldStop
     * reads it so a stopped task delivers nothing more.
     */
    boolean active = true;
    /**
     * Handed back unchanged in onSuccess so one listener can tell its requests apart; stays -1
     * until setRequestId is called.
     */
    public int requestId = -1;
    public boolean silent = false;

    /**
     * Created in onPreExecute only when showProgress is set and a network was found; dismissed and
     * nulled on cancel or when the result arrives.
     */
    LoadingDialog progressDialog;// 网络请求对话框

    public ApiTask(Context context, boolean showProgress, boolean cancelable,
                   String progressMessage, ApiListener callback) {
        this.context = context;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
        this.progressMessage = progressMessage;
        this.callback = callback;
    }

    private ApiResponse parseResponse(String responseText) {

        JSONObject json = JSONObject.parseObject(responseText);
        // A reply without an integer code field unboxes to a NullPointerException in the check
        // below; the callers catch it while their status is still 200, so the result becomes new
        // ApiResponse(200).
        Integer code = json.getInteger("code");
        ApiResponse aResponse;
        // 判断返回json中的code
        if (code == 1) {
            aResponse = new ApiResponse(json);
        } else {
            // Codes 9 and 10 only add a toast: the response built here is replaced by the block
            // below, so the returned object is built as for any other code but 1, with the server
            // message if present, otherwise the JSON itself.
            if (code == 9) {
                ToastUtil.show(context, "系统异常");
                aResponse = new ApiResponse(code);
            }

            if (code == 10) {
                ToastUtil.show(context, "连接服务器超时，请稍候再试！");
                aResponse = new ApiResponse(code);
            }

            if (json != null) {
                String message = json.getString("message");
                if (message != null) {
                    aResponse = new ApiResponse(code, message);
                } else {
                    aResponse = new ApiResponse(code, json);
                }
            } else {
                aResponse = new ApiResponse(code);
            }
        }
        return aResponse;
    }

    /**
     * 通过httpClient请求网络
     *
     * @param url
     * @param isPost
     * @param parameters
     * @return
     */
    private ApiResponse sendRequest(String url, boolean isPost,
                                    PostParameter... parameters) {
        // An UnsupportedEncodingException leaves this value untouched, so the response reports
        // -100 when that happens before a status is read.
        int code = -100;
        if (isPost) {
            ToastUtil.log("exampleWEBAPI", "进入到JSON请求POST方法");
        } else {
            ToastUtil.log("exampleWEBAPI", "进入到JSON请求GET方法");
        }
        try {

            HttpResponse response;
            if (isPost) {
                // Null parameters are skipped and each value is cast to String, so a File value
                // throws here and the general catch turns it into code 1001.
                HttpPost httpPost = new HttpPost(url);
                httpPost.addHeader("Connection", "Keep-Alive");
                httpPost.addHeader("Charset", "UTF-8");

                List<NameValuePair> pairs = new ArrayList<NameValuePair>();
                for (PostParameter param : parameters) {
                    if (param != null) {
                        ToastUtil.log("exampleWEBAPI", "post>>>" + param.toString());
                        pairs.add(new BasicNameValuePair(param.getName(),
                                (String) param.getValue()));
                    }
                }
                httpPost.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
                response = HttpClient.execute(httpPost);
            } else {
                StringBuffer strBuffer = new StringBuffer(url);
                if (parameters != null && parameters.length > 0) {
                    int i = 0;
                    strBuffer.append("?");
                    for (PostParameter param : parameters) {
                        if (param != null) {
                            if (i > 0) {
                                strBuffer.append("&");
                            }
                            i++;
                            strBuffer.append(param.name);
                            strBuffer.append("=");
                            strBuffer.append(java.net.URLEncoder.encode((String) param.value, "UTF-8"));
                        }
                    }
                }
                ToastUtil
                        .log("exampleWEBAPI", "build get --->URI:" + strBuffer.toString());
                response = HttpClient.execute(new HttpGet(strBuffer.toString()));
            }

            // Only status 200 is parsed as JSON; any other status returns that status with the raw
            // body as the message.
            code = response.getStatusLine().getStatusCode();

            if (code == 200) {
                InputStream inputStream = response.getEntity().getContent();
                StringBuffer stringBuffer = new StringBuffer();
                InputStreamReader isRead = new InputStreamReader(inputStream,
                        "utf-8");
                BufferedReader bufferedReader = new BufferedReader(isRead);
                // Lines are joined with no separator, so line breaks in the body are dropped
                // before parsing.
                String result = bufferedReader.readLine();
                while (result != null) {
                    ToastUtil.logLine(result);
                    stringBuffer.append(result);
                    result = bufferedReader.readLine();
                }
                ToastUtil.log("exampleWEBAPI", "CODE:" + code + "--->URI:" + url);
                ToastUtil.log("exampleWEBAPI", "result::" + stringBuffer.toString());
                return parseResponse(stringBuffer.toString());
            } else {
                ToastUtil.log("exampleWEBAPI", "ERROR CODE:" + code + "--->URI:" + url);

                InputStream inputStream = response.getEntity().getContent();
                StringBuffer stringBuffer = new StringBuffer();

                InputStreamReader isRead = new InputStreamReader(inputStream,
                        "utf-8");
                BufferedReader bufferedReader = new BufferedReader(isRead);
                String result = bufferedReader.readLine();
                while (result != null) {
                    ToastUtil.logLine(result);
                    stringBuffer.append(result);
                    result = bufferedReader.readLine();
                }
                ToastUtil.logError(new Exception(stringBuffer.toString()));
                return new ApiResponse(code, stringBuffer.toString());
            }
        } catch (UnknownHostException e) {
            // The IOException subclasses are caught before IOException itself, as Java requires,
            // and each maps to its own code: 999 unknown host, 1000 socket timeout, 1003 connect
            // timeout, 1002 any other I/O failure; onPostExecute has a toast for 999, 1000 and
            // 1003, while 1002 falls to its last branch.
            e.printStackTrace();
            code = 999;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (SocketTimeoutException e) {
            code = 1000;
            e.printStackTrace();
        } catch (ConnectTimeoutException e) {
            code = 1003;
            e.printStackTrace();
        } catch (IOException e) {
            code = 1002;
            e.printStackTrace();
        } catch (NullPointerException e) {
            // A NullPointerException after a 2xx status, such as a reply without a code field,
            // keeps that status; one raised earlier becomes 1001.
            if (code >= 200 && code < 300) {
                ToastUtil.log("exampleWEBAPI", "请求成功，服务费无返回的空指\ufffd?  statusCode <-(200,300)");
            } else {
                code = 1001;
            }
            e.printStackTrace();
        } catch (Exception e) {
            // Anything else, including a fastjson parse error on a body that is not JSON, becomes
            // 1001.
            code = 1001;// other exception
            e.printStackTrace();
        }
        return new ApiResponse(code);
    }

    /**
     * Same flow and codes as sendRequest but always a multipart POST: File values become file
     * parts, others UTF-8 text parts, and with no parameters no body is set. The reply is read
     * with the platform default charset, and an unclassified exception becomes 1005, for which
     * onPostExecute has no branch of its own.
     */
    private ApiResponse sendMultipartRequest(String url,
                                             PostParameter... parameters) {
        int code = -100;
        ToastUtil.log("exampleWEBAPI", "进入到multiPart方法" + url);
        try {
            HttpPost httpPost = new HttpPost(url);
            httpPost.addHeader("Connection", "Keep-Alive");
            httpPost.addHeader("Charset", "UTF-8");

            if (parameters != null && parameters.length > 0) {
                MultipartEntity mulEntity = new MultipartEntity();
                for (PostParameter param : parameters) {
                    if (param != null) {
                        if (param.isFile()) {
                            File file = (File) param.value;
                            ToastUtil.log("exampleWEBAPI",
                                    "post  file: key " + param.name.toString());
                            ToastUtil.log("exampleWEBAPI",
                                    "post  file: file " + file.getAbsolutePath());
                            mulEntity.addPart(param.name, new FileBody(file));
                        } else {
                            mulEntity.addPart(param.name, new StringBody(
                                    (String) param.value, Charset.forName("utf-8")));
                            ToastUtil.log("exampleWEBAPI", "name:>>>" + param.name
                                    + "  value::" + param.value);
                        }
                    }
                }
                httpPost.setEntity(mulEntity);
            }
            HttpResponse response = HttpClient.execute(httpPost);
            code = response.getStatusLine().getStatusCode();
            if (code == 200) {
                InputStream inputStream = response.getEntity().getContent();
                StringBuffer stringBuffer = new StringBuffer();
                InputStreamReader isRead = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(isRead);
                String result = bufferedReader.readLine();
                while (result != null) {
                    ToastUtil.logLine(result);
                    stringBuffer.append(result);
                    result = bufferedReader.readLine();
                }
                ToastUtil.log("exampleWEBAPI", "CODE:" + code + "--->URI:" + url);
                ToastUtil.log("exampleWEBAPI", "result::" + stringBuffer.toString());
                return parseResponse(stringBuffer.toString());
            } else {
                ToastUtil.log("exampleWEBAPI", "ERROR CODE:" + code + "--->URI:" + url);
                InputStream inputStream = response.getEntity().getContent();
                StringBuffer stringBuffer = new StringBuffer();
                InputStreamReader isRead = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(isRead);
                String result = bufferedReader.readLine();
                while (result != null) {
                    ToastUtil.logLine(result);
                    stringBuffer.append(result);
                    result = bufferedReader.readLine();
                }
                ToastUtil.logError(new Exception(stringBuffer.toString()));
                return new ApiResponse(code, stringBuffer.toString());
            }
        } catch (UnknownHostException e) {
            e.printStackTrace();
            code = 999;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (SocketTimeoutException e) {
            code = 1000;
            e.printStackTrace();
        } catch (ConnectTimeoutException e) {
            code = 1003;
            e.printStackTrace();
        } catch (IOException e) {
            code = 1002;
            e.printStackTrace();
        } catch (NullPointerException e) {
            if (code >= 200 && code < 300) {
                ToastUtil.log("exampleWEBAPI", "请求成功，服务费无返回的空指\ufffd?  statusCode <-(200,300)");
            } else {
                code = 1001;
            }
            e.printStackTrace();
        } catch (Exception e) {// other exception
            code = 1005;
            e.printStackTrace();
        }
        return new ApiResponse(code);
    }

    /**
     * True once AsyncTask cancellation has been requested or active has been cleared.
     */
    private boolean shouldStop() {
        return isCancelled() || !active;
    }

    @Override
    protected Object doInBackground(Object... keyParams) {
        // AsyncTask passes Object varargs; copying them into a PostParameter array throws
        // ArrayStoreException if any argument is another type.
        PostParameter[] parameters = java.util.Arrays.copyOf(keyParams, keyParams.length, PostParameter[].class);
        // The subclass builds the request on the worker thread at each execution; the field is
        // read again by the success log in onPostExecute.
        request = createRequest();
        // request.url是请求服务器uri地址
        ToastUtil.log("exampleWEBAPI", "doInBackground::" + request.url);
        if (request.isMultipart()) {
            return sendMultipartRequest(request.url, parameters);
        } else {
            // request.json is passed as the POST flag: true sends a form POST, false a GET with a
            // query string.
            return sendRequest(request.url, request.json, parameters);
        }
    }

    @Override
    protected void onCancelled() {
        ToastUtil.log("exampleWEBAPI", "Canceled::" + toString());
        super.onCancelled();
        // Clearing active makes a late onPostExecute return at once, and that early return skips
        // its own dismissal, so the dialog is closed here.
        active = false;
        if (showProgress && progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        ApiResponse apiResponse = (ApiResponse) result;
        // Returns before touching the dialog; a cancelled task's dialog was already dismissed in
        // onCancelled.
        if (shouldStop()) {
            return;
        }
        if (showProgress) {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
        // Every special-code branch below requires success to be set, so a response without it
        // always reaches the last branch; codes 999, 1000, 1003, 404, 504 and 1001 show a toast
        // and call onStart with a code-only ApiException.
        if (apiResponse.success && apiResponse.code == 999) {
            ToastUtil.show(context, "未检测到网络");
            active = false;
            if (callback != null) {
                callback.onStart(new ApiException(apiResponse.code));
            }
        } else if (apiResponse.success && apiResponse.code == 1000) {
            ToastUtil.show(context, "请求超时，请稍后重试");
            active = false;
            if (callback != null) {
                callback.onStart(new ApiException(apiResponse.code));
            }
        } else if (apiResponse.success && apiResponse.code == 1003) {
            ToastUtil.show(context, "访问服务器超时，请稍后再试！");
            active = false;
            if (callback != null) {
                callback.onStart(new ApiException(apiResponse.code));
            }
        } else if (apiResponse.success && apiResponse.code == 3) {
            // 手势密码注册,登陆相关跳转
            active = false;
            // Code 3 calls no listener method. With a stored pattern it opens PatternLoginActivity
            // for automatic login; otherwise context is cast to CMMMainActivity, so it must be
            // one, to flag re-login and push the phone registration page.
            AppConfig.isLoggedIn = false;
            if(PatternPrefs.hasPattern(context)){//如果有手势图案
                Intent i = new Intent();
                i.setClass(context, PatternLoginActivity.class);
                i.putExtra("is_auto_login", true);
                context.startActivity(i);
            }else{
                ((CMMMainActivity) context).getPageManager().putSharedData(PrefKeys.KEY_RELOGIN, Boolean.valueOf(true));
                ((CMMMainActivity) context).getPageManager().pushPage(PageId.INPUTPHONEREGISTER);
            }

        } else if (apiResponse.success
                && (apiResponse.code == 404 || apiResponse.code == 504)) {
            ToastUtil.show(context, "服务器失去连接...");
            if (callback != null) {
                callback.onStart(new ApiException(apiResponse.code));
            }
            active = false;
        } else if (apiResponse.success && apiResponse.code == 1001) {
            ToastUtil.show(context, "发生未知错误，请稍稍候重试");
            active = false;
            if (callback != null) {
                callback.onStart(new ApiException(apiResponse.code));
            }
        } else {
            // Any other code ends here: with success set the listener's onError gets the code,
            // data and message; without it the subclass's parseResult runs and onSuccess fires
            // only for a non-null result, tagged with requestId.
            if (callback != null) {
                if (apiResponse.success) {
                    // 网络请求失败
                    callback.onError(new ApiException(apiResponse.code,
                            apiResponse.data, apiResponse.message));
                } else {
                    // 网络请求成功
                    ToastUtil.log("exampleWEBAPI",
                            "SUCCESSFUL FOR:::" + request.url);
                    if (!shouldStop()) {
                        Object r = parseResult(apiResponse);
                        if (r != null) {
                            callback.onSuccess(r, requestId);
                        }
                    } else {
                        if (!shouldStop()) {
                            callback.onError(new ApiException(apiResponse.code,
                                    apiResponse.message));
                        }
                    }
                }
            } else {
                shouldStop();
            }
            active = false;
        }
    }

    @Override
    protected void onPreExecute() {
        // With no network only a toast appears: no dialog is shown, active keeps its value, and
        // doInBackground still sends the request.
        NetworkMonitor monitor = new NetworkMonitor(context);
        NetworkType type = monitor.getNetworkType();
        if (type == NetworkType.NetWorkConnectionType_none) {
            ToastUtil.show(context, "未检测到网络");
        } else {
            super.onPreExecute();
            active = true;
            if (showProgress) {
                progressDialog = LoadingDialog.show(context, progressMessage,
                        cancelable);
                // The dialog's cancel listener is given this task; touches outside close the
                // dialog only when cancelable is set.
                progressDialog.setOnCancelListener(new LoadingCancelListener(
                        this));
                progressDialog.setCanceledOnTouchOutside(cancelable);
            }
        }
    }

    // ===================================================

    /**
     * 创建请求
     *
     * @return request
     */
    protected abstract ApiRequest createRequest();

    /**
     * 解析JSON
     *
     * @param jsonRESP
     * @return
     */
    public abstract Object parseResult(ApiResponse jsonRESP);

    public final void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    /**
     * The concrete subclass's simple name, which the cancel log prints.
     */
    public final String toString() {
        return getClass().getSimpleName();
    }

}
