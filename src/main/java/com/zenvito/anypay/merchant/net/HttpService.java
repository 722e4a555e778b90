/*
 * Builds unexecuted HttpTask objects for each server endpoint, and all of them share one signing
 * and sending path. Each endpoint method wraps a Params lambda in an ApiTask, or uses an
 * UploadTask, FinTask or DownloadTask. The lambda runs only when the task executes: doTask then
 * adds session headers from Session.load, and send signs the values through generateSignature and
 * createRequestUrl. after reads the whole response and stores either the body or the server's
 * error message; subclasses change only the sending or the success handling. The singleton holds
 * just the lazily read base URL.
 */
package com.zenvito.anypay.merchant.net;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.sign.EncryptManager;
import com.zenvito.anypay.merchant.ui.base.AnyPayApplication;
import com.zenvito.anypay.merchant.ui.bean.finance.BaseBean;
import com.zenvito.anypay.merchant.ui.bean.finance.FIN001;
import com.zenvito.anypay.merchant.ui.bean.finance.FIN002;
import com.zenvito.anypay.merchant.ui.bean.login.Operators;
import com.zenvito.anypay.merchant.ui.bean.login.Session;
import com.zenvito.anypay.merchant.ui.bean.merchant.Basic;
import com.zenvito.anypay.merchant.ui.bean.oper.Operator;
import com.zenvito.anypay.merchant.ui.bean.merchant.Statements;
import com.zenvito.component.network.exception.NetError;
import com.zenvito.component.network.net.HttpMethod;
import com.zenvito.component.network.net.impl.HttpRequestImpl;
import com.zenvito.component.network.net.impl.UploadFile;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.TaskStatus;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.LogUtils;
import com.zenvito.component.utils.MD5;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.Response;

/**
 * Description: 服务器接口, 每个接口返回一个未执行的 HttpTask (由 NetTools 执行)
 * <p>
 * 请求: GET {server_url}api/{接口名}?参数&timestamp=&nonce=&sign= (参数值 URL 编码),
 * 或 POST {server_url}api/{接口名}?timestamp=&nonce=&sign= 内容 {"params":{参数}}
 * (上传: 参数如 GET 放在地址上, 文件放 multipart 内容里);
 * 登录后带请求头 AID, TOKEN, APP_TYPE, OID (有门店时)。
 * 签名: EncryptManager 对 接口名 + timestamp + nonce + 参数 (按键排序的 JSON) + TOKEN 签名。
 * 应答: 2xx 时结果为应答内容 (String); 其他时错误信息取自 {"error":"..","message":".."}
 */
public class HttpService {

    /**
     * 理财报文的签名字段: funCode -> 按顺序参与签名的字段名
     */
    public static Map<String, String[]> funcMap = new HashMap<>();

    /**
     * Created lazily by getInstance. The constructor is private, so no other instance is made.
     */
    private static HttpService instance;

    private String baseUrl;

    private HttpService() {
    }

    /**
     * synchronized so that two threads calling first at the same time cannot create two instances.
     */
    public static synchronized HttpService getInstance() {
        if (instance == null) {
            instance = new HttpService();
        }
        return instance;
    }

    /**
     * 服务器地址, 取自资源 server_url (以 "/" 结尾)
     */
    private String getBaseUrl() {
        // Read once from resources and cached. Every request URL and image URL starts with it.
        if (baseUrl == null) {
            baseUrl = AnyPayApplication.getAppContext().getString(R.string.server_url);
        }
        return baseUrl;
    }

    //======================================================================= 核心: 签名与请求任务

    public static class Signature {
        /**
         * Names the endpoint and becomes the path segment after api/.
         */
        private String serverCode;
        private Map<String, Object> params;
        private String timestamp;
        private String nonce;
        private String sign;

        public Map<String, Object> getParams() {
            return params;
        }
    }

    /**
     * Signs server_code + timestamp + nonce + sorted JSON of params + token. Example: with code
     * getApps, timestamp 123, nonce ab, params {appHashcode:"x"} and no session, the signed text
     * is getApps123ab{"appHashcode":"x"}. Timestamp and nonce are new on each call, so the same
     * params give a different signature every time.
     */
    public Signature generateSignature(Map<String, Object> params, String server_code) {
        Signature signature = new Signature();
        signature.serverCode = server_code;
        signature.params = params;
        signature.timestamp = String.valueOf(System.currentTimeMillis());
        // A UUID with its dashes removed, which leaves 32 hex characters.
        signature.nonce = UUID.randomUUID().toString().replace("-", "");
        // 参数先按发送的样子序列化再解析, 与服务器看到的一致
        String content = JSON.toJSONString(JSON.parseObject(toJson(params)), SerializerFeature.MapSortField);
        // With no session or no access token the token part is "", so requests made before login,
        // such as getChallenge, are signed without it.
        Session session = Session.load();
        String token = session == null || session.getAccessToken() == null ? "" : session.getAccessToken();
        // MapSortField orders the keys, so {b:1,a:2} is signed as {"a":2,"b":1} and the signature
        // does not depend on the order in which params were put.
        signature.sign = EncryptManager.getInstance().generateSignature(server_code + signature.timestamp
                + signature.nonce + content + token);
        return signature;
    }

    /**
     * Only the signature fields go into this URL. GET callers append the parameters after it in
     * createQueryUrl, and POST callers send them in the body.
     */
    public String createRequestUrl(Signature signature) {
        return getBaseUrl() + "api/" + signature.serverCode + "?timestamp=" + signature.timestamp
                + "&nonce=" + signature.nonce + "&sign=" + signature.sign;
    }

    /**
     * 请求参数, 在任务执行时才读取: 调用者可以先建任务再填参数, 队列中的任务还可读上一个结果
     */
    private interface Params {
        /**
         * Called with the running task, so a lambda can read task.getPreResult(), as postSessions
         * does.
         */
        Map<String, Object> get(HttpTask task);
    }

    /**
     * Arguments alternate key and value, and each key must be a String. With an odd count the last
     * key reads one past the end and throws ArrayIndexOutOfBoundsException. LinkedHashMap keeps
     * call order, which is also the query-string order.
     */
    private static Map<String, Object> params(Object... keyValues) {
        Map<String, Object> params = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put((String) keyValues[i], keyValues[i + 1]);
        }
        return params;
    }

    private static String toJson(Map<String, Object> params) {
        // An object referenced twice is written out in full each time rather than as a fastjson
        // $ref path.
        return JSON.toJSONString(params, SerializerFeature.DisableCircularReferenceDetect);
    }

    private static String encode(String value) {
        try {
            // Spaces become + and non-ASCII characters become %XX of their UTF-8 bytes, so "a b"
            // is sent as a+b.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    private static void setHeader(HttpRequestImpl request, String key, String value) {
        // A null value removes the header instead of setting it; for example, a session with no
        // default settle operator sends no OID.
        if (value == null) {
            request.removeHeader(key);
        } else {
            request.setHeader(key, value);
        }
    }

    /**
     * 一个接口调用: GET (参数在地址上) 或 POST (参数在 JSON 内容里)
     */
    private class ApiTask extends HttpTask {
        /**
         * Chooses the branch in send: GET puts the params on the URL, and any other method posts
         * them as JSON.
         */
        private final HttpMethod method;
        private final String serverCode;
        /**
         * May be null for endpoints without parameters, in which case doTask sends an empty map.
         */
        private final Params params;

        ApiTask(HttpMethod method, String serverCode, Params params) {
            this.method = method;
            this.serverCode = serverCode;
            this.params = params;
        }

        @Override
        public boolean before() {
            // Nothing to prepare, because parameters are read in doTask.
            return true;
        }

        @Override
        public void doTask() throws NetError {
            // Params are evaluated here, at execution time, so values filled into captured objects
            // after the task was built are the ones that get sent.
            Map<String, Object> values = params == null ? new LinkedHashMap<String, Object>() : params.get(this);
            HttpRequestImpl request = getHttpRequest();
            Session session = Session.load();
            // Without a session none of the four headers is set or removed, so a login call goes
            // out without AID or TOKEN from this code.
            if (session != null) {
                Operators operators = session.getDefaultSettle();
                setHeader(request, "AID", session.getAccountId());
                setHeader(request, "TOKEN", session.getAccessToken());
                setHeader(request, "APP_TYPE", "MERCHANT_APP");
                setHeader(request, "OID", operators == null ? null : operators.getOperatorId());
            }
            // Subclasses override send, not doTask, so that they keep these headers.
            send(request, values);
        }

        /**
         * 发送请求。其他方式 (如上传: 参数放地址上, 文件放 multipart 内容里) 的任务重写此方法
         */
        protected void send(HttpRequestImpl request, Map<String, Object> values) throws NetError {
            // Any method other than GET, PUT included, takes the POST branch unless send is
            // overridden, as upLoadMerchantPic does.
            if (method == HttpMethod.GET) {
                request.get(createQueryUrl(values));
            } else {
                String url = createRequestUrl(generateSignature(values, serverCode));
                // The params are wrapped as {"params":{...}} in the body, while the signature
                // covers only the inner object.
                request.post(url, "{\"params\":" + toJson(values) + "}", false);
            }
        }

        /**
         * 参数 (去掉空值, 转为字符串) 签名后放在地址上
         */
        protected String createQueryUrl(Map<String, Object> values) {
            // Nulls are dropped and other values become strings before signing, so the signature
            // covers exactly the text on the URL: {versionCode:5, x:null} is signed as
            // {"versionCode":"5"} and sent as versionCode=5.
            Map<String, Object> query = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                if (entry.getValue() != null) {
                    query.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            StringBuilder url = new StringBuilder(createRequestUrl(generateSignature(query, serverCode)));
            for (Map.Entry<String, Object> entry : query.entrySet()) {
                // Keys and values are URL-encoded here but were signed unencoded.
                url.append('&').append(encode(entry.getKey())).append('=').append(encode((String) entry.getValue()));
            }
            return url.toString();
        }

        @Override
        public void after() {
            // With no response, or a response without a body, the result is left as the request
            // set it.
            Response response = getResult().getResponse();
            if (response == null || response.body() == null) {
                return;
            }
            String body;
            try {
                // string() reads the whole body, and the finally closes the response whether or
                // not that succeeded. A read failure returns without setting a result or an error.
                body = response.body().string();
            } catch (IOException e) {
                LogUtils.e("读取应答失败 " + e.getMessage());
                return;
            } finally {
                response.close();
            }
            // On 2xx the code is passed on so that onSuccess can treat 204 separately. Other codes
            // look for a message field instead.
            if (response.isSuccessful()) {
                onSuccess(response.code(), body);
            } else {
                try {
                    // A body that is not a JSON object is only logged, and an empty or missing
                    // message keeps whatever error the result already has.
                    String message = JSON.parseObject(body).getString("message");
                    if (!TextUtils.isEmpty(message)) {
                        getResult().setError(message);
                    }
                } catch (Exception e) {
                    LogUtils.e("错误应答 " + body);
                }
            }
        }

        /**
         * 2xx 应答: 结果为应答内容 (204 没有内容)。结果类型不同 (如理财报文的 JSONObject) 的任务重写此方法
         */
        protected void onSuccess(int code, String body) {
            // 204 leaves the result unset.
            if (code != 204) {
                getResult().setResult(body);
            }
        }
    }

    //======================================================================= 登录, 会话与商户绑定

    /**
     * 登录挑战码 {"challenge":".."}, 由队列中紧随其后的 postSessions 使用
     */
    public HttpTask getChallenge(final String account) {
        // The account goes on the URL, and the response body stays a String for postSessions to
        // parse.
        return new ApiTask(HttpMethod.GET, "getChallenge", task -> params("account", account));
    }

    /**
     * 登录: 密码以 MD5(MD5(密码) + 挑战码) 发送, 应答即 Session
     */
    public HttpTask postSessions(final String account, final String password) {
        return new ApiTask(HttpMethod.POST, "postSessions", task -> {
            String challenge = "";
            // Reads the result of the previous task in the same queue. Without a String result the
            // challenge stays "", and the hash becomes MD5(MD5(password) + "").
            TaskResult preResult = task.getPreResult();
            if (preResult != null && preResult.getResult() instanceof String) {
                challenge = JSON.parseObject((String) preResult.getResult()).getString("challenge");
            }
            // Both MD5 hex strings are lowercased: password p and challenge c give lowercase
            // md5(lowercase md5(p) + "c").
            String pwd = MD5.encryptMD5(MD5.encryptMD5(password).toLowerCase() + challenge).toLowerCase();
            return params("account", account, "password", pwd);
        });
    }

    /**
     * 短信验证码 (GetCodeButton), type: 验证码用途 (3 开通理财账户)
     */
    public HttpTask getSmsCode(final String mobile, final String extra, final int type) {
        // This is a POST, so type goes into the JSON body as a number, not as a string.
        return new ApiTask(HttpMethod.POST, "getSmsCode", task -> params("mobile", mobile, "extra", extra, "type", type));
    }

    /**
     * 选择商户类型: "0" 新商户, "1" 老商户
     */
    public HttpTask ChangeMerchantType(final String type, final String account) {
        return new ApiTask(HttpMethod.POST, "ChangeMerchantType", task -> params("type", type, "account", account));
    }

    /**
     * 当前账号的商户信息 (runningNo 为 "" 时); 204 表示还没有商户
     */
    public HttpTask getMerchantByRunningNo(final String runningNo) {
        // A "" runningNo is still sent, because only nulls are dropped; the URL then ends in
        // runningNo=.
        return new ApiTask(HttpMethod.GET, "getMerchantByRunningNo", task -> params("runningNo", runningNo));
    }

    /**
     * 老商户信息 (按商户号)
     */
    public HttpTask getMerchantInfo(final String merchantNo) {
        return new ApiTask(HttpMethod.GET, "getMerchantInfo", task -> params("merchantNo", merchantNo));
    }

    /**
     * 绑定老商户, 成功时结果为提示文字
     */
    public HttpTask bindOringinMerchant(final String merchantNo, final String name, final String contactPhone) {
        return new ApiTask(HttpMethod.POST, "bindOringinMerchant",
                task -> params("merchantNo", merchantNo, "name", name, "contactPhone", contactPhone));
    }

    //======================================================================= App 外壳 (广告, 首页功能, 推送)

    /**
     * 广告 {advertisingLink, picLink}
     */
    public HttpTask getdvertisingLink() {
        // With no Params, doTask sends an empty map, so the URL carries only timestamp, nonce and
        // sign.
        return new ApiTask(HttpMethod.GET, "getdvertisingLink", null);
    }

    /**
     * 首页功能列表 {apps:[{id, name, url}], appHashcode}; appHashcode 与当前列表一致时 204
     */
    public HttpTask getApps(final String appHashcode) {
        return new ApiTask(HttpMethod.GET, "getApps", task -> params("appHashcode", appHashcode));
    }

    /**
     * 绑定推送设备号 {result, returnMsg}
     */
    public HttpTask management_push_bind(final String deviceToken) {
        return new ApiTask(HttpMethod.POST, "management_push_bind", task -> params("deviceToken", deviceToken));
    }

    /**
     * 版本检查 {findNew, content:VerContent}
     */
    public HttpTask CheckVerVnionPay(final String versionName, final int versionCode) {
        // versionCode becomes its decimal string on the URL, so 12 is sent as versionCode=12 and
        // signed as "12".
        return new ApiTask(HttpMethod.GET, "CheckVerVnionPay", task -> params("versionName", versionName, "versionCode", versionCode));
    }

    /**
     * 下载文件到 SD卡/dir/fileName, 结果为该文件 (DownloadTask.getFile)
     */
    public HttpTask download(String dir, String url, String fileName) {
        // DownloadTask sets no session headers and uses the URL as given, without a signature.
        return new DownloadTask(dir, url, fileName);
    }

    /**
     * 意见反馈, type: ADVICE 建议, COOPERATION 合作; 成功时结果为提示文字
     */
    public HttpTask submitAdvice(final String type, final String content) {
        return new ApiTask(HttpMethod.POST, "submitAdvice", task -> params("type", type, "content", content));
    }

    /**
     * 消息中心: 推送给商户的消息 [{title, content, createTime}]; 没有消息时 204
     */
    public HttpTask getAppMessages() {
        return new ApiTask(HttpMethod.GET, "getAppMessages", null);
    }

    //======================================================================= 账号 (注册, 登录密码)

    /**
     * 注册: 手机号 + 短信验证码 (GetCodeButton 类型 1), 密码以 MD5 发送
     */
    public HttpTask register(final String mobile, final String code, final String password) {
        // Only the password is hashed; mobile and code are sent as given.
        return new ApiTask(HttpMethod.POST, "register",
                task -> params("mobile", mobile, "code", code, "password", MD5.encryptMD5(password).toLowerCase()));
    }

    /**
     * 忘记登录密码: 短信验证码 (GetCodeButton 类型 2) 重置
     */
    public HttpTask resetLoginPwd(final String mobile, final String code, final String password) {
        return new ApiTask(HttpMethod.POST, "resetLoginPwd",
                task -> params("mobile", mobile, "code", code, "password", MD5.encryptMD5(password).toLowerCase()));
    }

    /**
     * 修改登录密码: 原密码与新密码均以 MD5 发送
     */
    public HttpTask modifyLoginPwd(final String originPwd, final String newPwd) {
        return new ApiTask(HttpMethod.POST, "modifyLoginPwd", task -> params("originPwd",
                MD5.encryptMD5(originPwd).toLowerCase(), "newPwd", MD5.encryptMD5(newPwd).toLowerCase()));
    }

    //======================================================================= 商户入网 (资料, 图片, 银行, 结算卡变更)

    /**
     * 检查认证二维码 {result: "S" 可用 / 其他, returnMsg}
     */
    public HttpTask checkQcCodeStatus(final String qrCode) {
        return new ApiTask(HttpMethod.GET, "checkQcCodeStatus", task -> params("qrCode", qrCode));
    }

    /**
     * 行业类别 {bussinesCategory: ["[餐饮, 零售, ...]"]}
     */
    public HttpTask getMerchantCategory() {
        return new ApiTask(HttpMethod.GET, "getMerchantCategory", null);
    }

    /**
     * 提交商户基本信息 (runningNo 为 "" 时新建), 应答 {runningNo}; basic 在执行时才读取 (调用者先建任务, 上传图片后再填图片编号)
     */
    public HttpTask postMerchants(final String runningNo, final Basic basic) {
        return new ApiTask(HttpMethod.POST, "postMerchants", task -> params("runningNo", runningNo, "basic", basic));
    }

    /**
     * 提交结算信息, 商户进入审核; 应答 {runningNo, agreementUrl}
     */
    public HttpTask postMerchants(final String runningNo, final Statements statements) {
        // Same endpoint as the Basic overload, but the data goes under the key statements instead
        // of basic.
        return new ApiTask(HttpMethod.POST, "postMerchants", task -> params("runningNo", runningNo, "statements", statements));
    }

    /**
     * 银行列表 {"A":[{fullPinyin, name, shortPinyin, code}],...,"Z":[..]}; bankName 为 null 时全部; 204 查无数据
     */
    public HttpTask getBanks(final String bankName) {
        // A null bankName is dropped from the query, so the server receives no bankName parameter
        // at all.
        return new ApiTask(HttpMethod.GET, "getBanks", task -> params("bankName", bankName));
    }

    /**
     * 某银行在某城市的支行, 格式同 getBanks (code 为联行号)
     */
    public HttpTask getSubbranches(final String bankCode, final String bankName, final String provinceCode, final String cityCode) {
        return new ApiTask(HttpMethod.GET, "getSubbranches", task -> params("bankCode", bankCode,
                "bankName", bankName, "provinceCode", provinceCode, "cityCode", cityCode));
    }

    /**
     * 上传商户图片 (multipart, 每个文件的 paramKey 为字段名), 应答 {result:{paramKey: 图片编号}}
     */
    public HttpTask uploadMerchantPic(Context ctx, final UploadFile... files) {
        // A null mimeType selects the multipart branch in UploadTask, which sends every file under
        // its own paramKey.
        return new UploadTask("uploadMerchantPic", null, files);
    }

    /**
     * 上传一个文件 (证件照等), 字段名 file
     */
    public HttpTask uploadFile(final String mimeType, final File file) {
        // Wraps the single file under the key file. With a non-null mimeType, UploadTask uploads
        // only this first file.
        UploadFile uploadFile = new UploadFile();
        uploadFile.setParamKey("file");
        uploadFile.setUploadFile(file);
        return new UploadTask("uploadFile", mimeType, uploadFile);
    }

    /**
     * 图片地址 (缩略图); 没有图片编号时为 ""
     */
    public String getImageLoadUrl(String imageId) {
        // A null or empty id gives "" rather than a URL ending in img/. Id abc gives server_url +
        // img/abc.
        return TextUtils.isEmpty(imageId) ? "" : getBaseUrl() + "img/" + imageId;
    }

    /**
     * 图片地址 (大图)
     */
    public String getBigImageLoadUrl(String imageId) {
        return TextUtils.isEmpty(imageId) ? "" : getBaseUrl() + "img/" + imageId + "?size=big";
    }

    /**
     * 商户已有的图片 (按固定文件名, 如 billboard.png)
     */
    public String getOldImageLoadUrl(String fileName, String merchantNo) {
        // merchantNo and fileName are inserted without URL encoding.
        return getBaseUrl() + "img/old/" + merchantNo + "/" + fileName;
    }

    /**
     * 商户服务协议页面
     */
    public String getMerchantAgreementUrl() {
        return getBaseUrl() + "agreement/merchant.html";
    }

    /**
     * 条码支付受理协议页面
     */
    public String getKayouScanAgreementUrl() {
        return getBaseUrl() + "agreement/scan.html";
    }

    /**
     * 上传文件的任务: POST {server_url}api/{接口名}?timestamp=&nonce=&sign= (签名参数为空), multipart 内容
     */
    private class UploadTask extends ApiTask {
        private final String serverCode;
        private final String mimeType;
        private final UploadFile[] files;

        UploadTask(String serverCode, String mimeType, UploadFile... files) {
            super(HttpMethod.POST, serverCode, null);
            this.serverCode = serverCode;
            this.mimeType = mimeType;
            this.files = files;
        }

        @Override
        public void doTask() throws NetError {
            HttpRequestImpl request = getHttpRequest();
            Session session = Session.load();
            if (session != null) {
                Operators operators = session.getDefaultSettle();
                setHeader(request, "AID", session.getAccountId());
                setHeader(request, "TOKEN", session.getAccessToken());
                setHeader(request, "APP_TYPE", "MERCHANT_APP");
                setHeader(request, "OID", operators == null ? null : operators.getOperatorId());
            }
            // The signature covers an empty map, so the signed text is code + timestamp + nonce +
            // {} + token.
            String url = createRequestUrl(generateSignature(new LinkedHashMap<String, Object>(), serverCode));
            if (mimeType == null) {
                request.upload(HttpMethod.POST, url, null, files);
            } else {
                // Only files[0] is sent on this branch, and uploadFile always passes exactly one
                // file.
                request.upload(HttpMethod.POST, mimeType, url, files[0].getParamKey(), files[0].getUploadFile());
            }
        }
    }

    /**
     * 结算账户变更申请的状态 {status, statement}: status "0" 无入网结算资料, "1" 未申请, "2" 审核中,
     * "3" 审核未通过, "4" 已变更; statement 为最近一次申请的结算信息 (JSON 字符串)
     */
    public HttpTask queryChangeSettleStatus() {
        return new ApiTask(HttpMethod.GET, "queryChangeSettleStatus", null);
    }

    /**
     * 提交结算账户变更 (结算信息各字段为参数, 在执行时读取), 成功时结果为提示文字
     */
    public HttpTask updateSettleInfo(final Statements statements) {
        // Each field of statements becomes a top-level parameter, serialized when the task runs.
        // The cast expects statements to serialize to a JSON object.
        return new ApiTask(HttpMethod.POST, "updateSettleInfo", task -> (JSONObject) JSON.toJSON(statements));
    }

    //======================================================================= 商户升级 (微信/支付宝) 与小微商户签约

    /**
     * 上传商户升级图片: 文件夹中的图片打包为 zip (放在同级的 zip 文件夹中) 上传; 应答 {ext:{result: 上传编号}}
     */
    public HttpTask upLoadMerchantUpgradePic(final Context ctx, final String dirPath) {
        // A PUT whose send is replaced. The empty parameters still go through createQueryUrl so
        // that the URL is signed, and the body is the zip file.
        return new ApiTask(HttpMethod.PUT, "upLoadMerchantUpgradePic", null) {
            @Override
            protected void send(HttpRequestImpl request, Map<String, Object> values) throws NetError {
                // zipPictures runs at send time, so the zip matches the folder as it is when the
                // task executes.
                request.put(createQueryUrl(values), "application/zip", zipPictures(dirPath));
            }
        };
    }

    private static File zipPictures(String dirPath) throws NetError {
        File dir = new File(dirPath);
        // dirPath /x/pics gives /x/zip/pics.zip, and an existing file of that name is overwritten.
        File zipDir = new File(dir.getParentFile(), "zip");
        zipDir.mkdirs();
        File zipFile = new File(zipDir, dir.getName() + ".zip");
        // Null when dirPath is not a readable directory; the loop then writes an empty zip.
        File[] pictures = dir.listFiles();
        byte[] buffer = new byte[8192];
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipFile))) {
            for (int i = 0; pictures != null && i < pictures.length; i++) {
                // Subfolders are skipped, and entries are flat and named only by file name.
                if (!pictures[i].isFile()) {
                    continue;
                }
                zip.putNextEntry(new ZipEntry(pictures[i].getName()));
                try (InputStream in = new FileInputStream(pictures[i])) {
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        zip.write(buffer, 0, n);
                    }
                }
                zip.closeEntry();
            }
        } catch (IOException e) {
            // Wrapped as a NetError so that the failure takes the same path as a network error.
            throw new NetError(e);
        }
        return zipFile;
    }

    /**
     * 提交升级申请, uploadId: 上传编号, channel: "LZ" 微信, "LH" 支付宝, "LH|LZ" 两者; 成功时结果为提示文字
     */
    public HttpTask upgradeMerchantInfo(final String uploadId, final String channel) {
        // uploadId is the value returned by upLoadMerchantPic's upload.
        return new ApiTask(HttpMethod.POST, "upgradeMerchantInfo", task -> params("uploadId", uploadId, "channel", channel));
    }

    /**
     * 升级申请进度 {merchantStatus: "0" 未申请, "1" 初审中, "2" 终审中, "3" 已送上游, "4" 申请失败; pictureUrl: 图片地址前缀}
     */
    public HttpTask queryUpgradeStatus(final String channel) {
        return new ApiTask(HttpMethod.GET, "queryUpgradeStatus", task -> params("channel", channel));
    }

    /**
     * 上游审核进度 {merchantStatus: "2" 审核中, "3" 成功, "4" 失败}
     */
    public HttpTask queryWISRESTUpstreamStatus(final String channel) {
        return new ApiTask(HttpMethod.GET, "queryWISRESTUpstreamStatus", task -> params("channel", channel));
    }

    /**
     * 小微商户签约状态 {url: 签约二维码图片, resultMsg}
     */
    public HttpTask queryQcodeSignStatus() {
        return new ApiTask(HttpMethod.GET, "queryQcodeSignStatus", null);
    }

    //======================================================================= 资产, 余额与理财

    /**
     * 资产 (Assets), 含收款码地址 scanpayUrl; account 为空时为当前账号
     */
    public HttpTask getAssets(final String account) {
        return new ApiTask(HttpMethod.GET, "getAssets", task -> params("account", account));
    }

    /**
     * 收支明细 [Payments], type "" 全部 / "C" 收入 / "D" 支出, timeRange "开始,结束" (YYYYMMDDhhmmss);
     * lastRunningNo 为上一页最后一条的流水号 ("" 为第一页); 没有 (更多) 明细时 204
     */
    public HttpTask getPayments(final String type, final String timeRange, final String lastRunningNo) {
        return new ApiTask(HttpMethod.GET, "getPayments", task -> params("type", type, "timeRange", timeRange,
                "lastRunningNo", lastRunningNo));
    }

    // 理财报文: 与其他接口同样发送 (POST api/{funCode}), params 为报文 BaseBean.sign().generateParams();
    // 应答 {retCode, retMsg, funCode, seq, ...}, retCode 为 "0000" 时结果为该 JSONObject, 否则失败 (错误信息 retMsg)
    static {
        // Runs in textual order after funcMap's initializer, so the map already exists when these
        // puts run.
        funcMap.put("FIN001_00031", new String[]{"seq", "funCode", "userId", "userName", "certCode", "mobileNo", "randNum", "bankAccount"});
        funcMap.put("FIN001_0020", new String[]{"seq", "funCode", "userId", "pwdType", "pwd", "pwdKey", "pwdConfirm", "pwdConfirmKey"});
        funcMap.put("FIN001_0021", new String[]{"seq", "funCode", "userId", "mobileNo", "randNum", "newPwd", "newPwdKey"});
        funcMap.put("FIN001_05031", new String[]{"seq", "funCode", "type", "pageNum", "pageSize"});
        funcMap.put("FIN002_0050", new String[]{"seq", "funCode", "userId", "payAmt", "payPwd", "payPwdKey"});
    }

    private class FinTask extends ApiTask {

        FinTask(final BaseBean bean) {
            // The bean's funCode is the endpoint name, and sign().generateParams() runs at
            // execution time, so every setter called before the task is returned is included.
            super(HttpMethod.POST, bean.getFunCode(), task -> bean.sign().generateParams());
        }

        @Override
        protected void onSuccess(int code, String body) {
            // 204 leaves both the result and the status unchanged.
            if (code == 204) {
                return;
            }
            JSONObject result = JSON.parseObject(body);
            // Any other retCode, or none at all, marks the task as failed despite the 2xx status,
            // with retMsg as its error.
            if ("0000".equals(result.getString("retCode"))) {
                getResult().setResult(result);
            } else {
                getResult().setStatus(TaskStatus.Failure);
                getResult().setError(result.getString("retMsg"));
            }
        }
    }

    /**
     * 开通理财账户 (二类户), randNum 为短信验证码 (类型 3); merchantId 为商户号 (入网时为交易密码 ""),
     * funCodeType "0" 开户 / "1" 密码服务使用情况; 应答 {vaccountNo, opnBnkCity, opnBnkProv, opnBnkDesc, bankNm, wcLbnkNo, bankName}
     */
    public HttpTask FIN001_00031(String randNum, String userId, String userName, String certCode, String mobileNo,
                                 String merchantId, String funCodeType, String opnBnkDesc, String opnBnkProv, String opnBnkCity,
                                 String bankNm, String wcLbnkNo, String bankAccount, String bankName) {
        FIN001 bean = new FIN001("FIN001_00031");
        bean.setRandNum(randNum);
        bean.setUserId(userId);
        bean.setUserName(userName);
        bean.setCertCode(certCode);
        bean.setMobileNo(mobileNo);
        bean.setMerchantId(merchantId);
        bean.setFunCodeType(funCodeType);
        bean.setOpnBnkDesc(opnBnkDesc);
        bean.setOpnBnkProv(opnBnkProv);
        bean.setOpnBnkCity(opnBnkCity);
        bean.setBankNm(bankNm);
        bean.setWcLbnkNo(wcLbnkNo);
        bean.setBankAccount(bankAccount);
        bean.setOpenBnk(bankName);
        return new FinTask(bean);
    }

    /**
     * 设置支付密码: 密码为 PassGuard 密文, pwdKey/pwdConfirmKey 为其 pinKey; payPwd 为原密码 (首次设置为 "")
     */
    public HttpTask FIN001_0020(String userId, String pwdType, String payPwd, String pwd, String pwdKey,
                                String pwdConfirm, String pwdConfirmKey) {
        FIN001 bean = new FIN001("FIN001_0020");
        bean.setUserId(userId);
        bean.setPwdType(pwdType);
        bean.setPayPwd(payPwd);
        bean.setPwd(pwd);
        bean.setPwdKey(pwdKey);
        bean.setPwdConfirm(pwdConfirm);
        bean.setPwdConfirmKey(pwdConfirmKey);
        return new FinTask(bean);
    }

    /**
     * 忘记支付密码: 以短信验证码 (类型 4) 重置
     */
    public HttpTask FIN001_0021(String userId, String mobileNo, String randNum, String newPwd, String newPwdKey,
                                String pwdConfirm, String pwdConfirmKey) {
        FIN001 bean = new FIN001("FIN001_0021");
        bean.setUserId(userId);
        bean.setMobileNo(mobileNo);
        bean.setRandNum(randNum);
        bean.setNewPwd(newPwd);
        bean.setNewPwdKey(newPwdKey);
        bean.setPwdConfirm(pwdConfirm);
        bean.setPwdConfirmKey(pwdConfirmKey);
        return new FinTask(bean);
    }

    /**
     * 理财账户明细 (AccountDetailResult), type "" 全部 / "100" 转入 / "101" 转出 / "102" 收益; 204 没有数据
     */
    public HttpTask FIN001_05031(String type, String startDate, String endDate, int pageNum, int pageSize, double oldBalance) {
        FIN001 bean = new FIN001("FIN001_05031");
        bean.setType(type);
        bean.setStartDate(startDate);
        bean.setEndDate(endDate);
        // Paging numbers are stored as strings, so page 2 with size 20 becomes "2" and "20".
        bean.setPageNum(String.valueOf(pageNum));
        bean.setPageSize(String.valueOf(pageSize));
        bean.setOldBalance(oldBalance);
        return new FinTask(bean);
    }

    /**
     * 理财账户转出 (提现) 到结算卡, 以支付密码确认; 应答 {torderId, orderTime, expectArriveDayStr, balance}
     */
    public HttpTask FIN002_0050(String userId, String payAmt, String payPwd, String payPwdKey) {
        FIN002 bean = new FIN002("FIN002_0050");
        bean.setUserId(userId);
        bean.setPayAmt(payAmt);
        bean.setPayPwd(payPwd);
        bean.setPayPwdKey(payPwdKey);
        return new FinTask(bean);
    }

    /**
     * 余额理财服务协议页面
     */
    public String getBlance_financial_agreement() {
        return getBaseUrl() + "agreement/financial.html";
    }

    /**
     * 电子账户服务协议页面
     */
    public String getElec_account_agreement() {
        return getBaseUrl() + "agreement/elec_account.html";
    }

    //======================================================================= 订单与退款

    /**
     * 订单列表 [Order], timeRange "开始,结束" (YYYYMMDDhhmmss), category "" / cups / wechat / alipay;
     * lastRowIndex 为上一页最后一条的 rowIndex (null 为第一页); 没有 (更多) 订单时 204
     */
    public HttpTask getOrders(final String merchantId, final String keyword, final String timeRange,
                              final String lastRowIndex, final String category) {
        // A null lastRowIndex is dropped from the query, which asks for the first page.
        return new ApiTask(HttpMethod.GET, "getOrders", task -> params("merchantId", merchantId, "keyword", keyword,
                "timeRange", timeRange, "lastRowIndex", lastRowIndex, "category", category));
    }

    /**
     * 筛选订单: payType "" / Alipay / WX, orderStatus "" / SUCCESS / FAIL
     */
    public HttpTask getOrders(final String merchantId, final String keyword, final String timeRange,
                              final String lastRowIndex, final String payType, final String orderStatus) {
        // Same endpoint as the overload above, but it sends payType and orderStatus instead of
        // category.
        return new ApiTask(HttpMethod.GET, "getOrders", task -> params("merchantId", merchantId, "keyword", keyword,
                "timeRange", timeRange, "lastRowIndex", lastRowIndex, "payType", payType, "orderStatus", orderStatus));
    }

    /**
     * 订单详情 OrderDetail, idType 1: orderId 为第三方订单号 tOrderId, 0: 订单号
     */
    public HttpTask getOrderDetail(final String merchantId, final String orderId, final int idType) {
        // idType is sent as its decimal string, "1" or "0".
        return new ApiTask(HttpMethod.GET, "getOrderDetail", task -> params("merchantId", merchantId, "orderId", orderId,
                "idType", idType));
    }

    /**
     * 退款 {result: S 成功 / A 失败, returnMsg}, 须先 checkReFundPsd
     */
    public HttpTask orderRefund(final String orderId, final String amount) {
        return new ApiTask(HttpMethod.POST, "orderRefund", task -> params("orderId", orderId, "amount", amount));
    }

    /**
     * 是否已设置退款密码 {result: S 已设置 / A 未设置, returnMsg}
     */
    public HttpTask querySetRefund() {
        return new ApiTask(HttpMethod.GET, "querySetRefund", null);
    }

    /**
     * 设置退款密码 (MD5) {result: S / A, returnMsg}
     */
    public HttpTask setUpReFundPsd(final String refundPwd) {
        return new ApiTask(HttpMethod.POST, "setUpReFundPsd", task -> params("refundPwd", refundPwd));
    }

    /**
     * 验证退款密码 (MD5) {result: S 正确 / A 错误 / Z 未设置, returnMsg}
     */
    public HttpTask checkReFundPsd(final String refundPwd) {
        return new ApiTask(HttpMethod.POST, "checkReFundPsd", task -> params("refundPwd", refundPwd));
    }

    /**
     * 修改退款密码 (新, 旧 均为 MD5) {result: S / A 旧密码错误 / Z 未设置, returnMsg}
     */
    public HttpTask modifyReFundPsd(final String refundPwd, final String oldRefundPwd) {
        return new ApiTask(HttpMethod.POST, "modifyReFundPsd", task -> params("refundPwd", refundPwd,
                "oldRefundPwd", oldRefundPwd));
    }

    //======================================================================= 结算账单

    /**
     * 结算账单 {resultList: [Bills], totalAmount, successAmount, failAmount}, start / end 为
     * "yyyy-MM-dd HH:mm:ss" (可带小数秒); 时间段内没有账单时 204
     */
    public HttpTask getSettlementBills(final String start, final String end) {
        // The parameters are URL-encoded, so the space in "yyyy-MM-dd HH:mm:ss" goes out as +.
        return new ApiTask(HttpMethod.GET, "getSettlementBills", task -> params("start", start, "end", end));
    }


    //======================================================================= 费率与 D0
    /**
     * 商户费率套餐 MerchantFee {merchantNo, hasPack, currentPack, packs, remindRenew, remindUpgrade, warningLevel, decision, tips}
     */
    public HttpTask getMercPack() {
        return new ApiTask(HttpMethod.GET, "getMercPack", null);
    }

    /**
     * 商户各类费率 [enums.MerchantFee]
     */
    public HttpTask getBaseRateInformation() {
        return new ApiTask(HttpMethod.GET, "getBaseRateInformation", null);
    }

    /**
     * 商户的基础费率 enums.MerchantFee
     */
    public HttpTask getRateInformation() {
        return new ApiTask(HttpMethod.GET, "getRateInformation", null);
    }

    /**
     * D0 (当日结算) 状态 {signed, auditing, opened}
     */
    public HttpTask management_d0_getResult() {
        return new ApiTask(HttpMethod.GET, "management_d0_getResult", null);
    }

    /**
     * 开通或关闭 D0; 未签约时为申请签约 (进入审核)
     */
    public HttpTask management_d0_update(final boolean open) {
        // This is a POST, so open is a JSON boolean, true or false, in the body.
        return new ApiTask(HttpMethod.POST, "management_d0_update", task -> params("open", open));
    }

    //======================================================================= POS, 终端与二维码
    /**
     * POS 品牌 [{mfrNo, mfrNm}]
     */
    public HttpTask getPosBrands() {
        return new ApiTask(HttpMethod.GET, "getPosBrands", null);
    }

    /**
     * 品牌下的型号 [{modNo, modNm, epTyp}]
     */
    public HttpTask getPosTypes(final String brandCode) {
        // brandCode is the mfrNo from getPosBrands.
        return new ApiTask(HttpMethod.GET, "getPosTypes", task -> params("brandCode", brandCode));
    }

    /**
     * 可申请的 POS 型号 [Model]
     */
    public HttpTask getPosModels() {
        return new ApiTask(HttpMethod.GET, "getPosModels", null);
    }

    /**
     * POS 申请记录 [Record], 其中的对象为 JSON 字符串; 204 表示没有记录
     */
    public HttpTask getPosApplyRecords() {
        return new ApiTask(HttpMethod.GET, "getPosApplyRecords", null);
    }

    /**
     * 商户的终端 [TermManagerAdapter.PosList]; 204 表示没有终端
     */
    public HttpTask getPosList() {
        return new ApiTask(HttpMethod.GET, "getPosList", null);
    }

    /**
     * 终端激活状态 PosActivationInfo
     */
    public HttpTask getPostActivationState(final String terminalNo) {
        return new ApiTask(HttpMethod.GET, "getPostActivationState", task -> params("terminalNo", terminalNo));
    }

    /**
     * 激活终端 (品牌 mfrNo, 型号 modNo), 成功时为 PosActivationInfo
     */
    public HttpTask posActivation(final String terminalNo, final String serialNo, final String brandCode, final String typeCode) {
        // This is a POST, so all four values go in the JSON body, unencoded.
        return new ApiTask(HttpMethod.POST, "posActivation",
                task -> params("terminalNo", terminalNo, "serialNo", serialNo, "brandCode", brandCode, "typeCode", typeCode));
    }

    /**
     * 下单: POS 申领 (aplType "01", id 为型号) 或购买费率套餐 (aplType "02", id 为套餐);
     * 应答 {key:"0000", msg, ext:{retSign, amount, merchOrderId, merchantId, orderId, tradeTime, version, retMsg}}, ext 交给支付插件
     */
    public HttpTask postPosApply(final String id, final String amount, final String phone, final String name,
                                 final String idNo, final String cardNo, final String operatorId, final String remark,
                                 final String aplType, final String payType) {
        return new ApiTask(HttpMethod.POST, "postPosApply", task -> params("id", id, "amount", amount, "phone", phone,
                "name", name, "idNo", idNo, "cardNo", cardNo, "operatorId", operatorId, "remark", remark,
                "aplType", aplType, "payType", payType));
    }

    /**
     * 支付订单状态 {merchOrderId, aplId, status:"00" 已支付 / "01" 未支付, amount, tradeTime}
     */
    public HttpTask posApplyQuery(final String merchOrderId, final String operatorId) {
        // A GET, so a null operatorId is left off the URL.
        return new ApiTask(HttpMethod.GET, "posApplyQuery",
                task -> params("merchOrderId", merchOrderId, "operatorId", operatorId));
    }

    /**
     * 绑定的设备 {qrList: Base64 的 [{ma, dm, sn}]}
     */
    public HttpTask getdeviceInfo() {
        return new ApiTask(HttpMethod.GET, "getdeviceInfo", null);
    }

    /**
     * 商户的二维码, 应答内容为 Base64 的 [{status, codeNo}] (没有时为空)
     */
    public HttpTask getQrList() {
        return new ApiTask(HttpMethod.GET, "getQrList", null);
    }

    /**
     * 绑定空码 (收款码), codeB64: 扫描内容的 Base64; 成功时结果为 "绑定成功"
     */
    public HttpTask bindQrCodeByScan(final String codeB64) {
        return new ApiTask(HttpMethod.POST, "bindQrCodeByScan", task -> params("codeB64", codeB64));
    }

    /**
     * 绑定桌台码 (实码), codeB64: 扫描内容的 Base64; 应答 {resultMsg}
     */
    public HttpTask queryDeskCodeStatus(final String codeB64) {
        return new ApiTask(HttpMethod.POST, "queryDeskCodeStatus", task -> params("codeB64", codeB64));
    }

    //======================================================================= 店员 (操作员)
    /**
     * 操作员可选的权限 (角色) [Function{id, name, remark}]
     */
    public HttpTask getOperatorRights() {
        return new ApiTask(HttpMethod.GET, "getOperatorRights", null);
    }

    /**
     * 商户的店员列表 [{id, name, mobile, roleId, roleName}]
     */
    public HttpTask getOperators() {
        return new ApiTask(HttpMethod.GET, "getOperators", null);
    }

    /**
     * 新增店员 (手机号已被使用时 409); permissionIds: 权限 id, 以逗号分隔
     */
    public HttpTask newOperator(final Operator operator, final String permissionIds, final String storeId) {
        // The operator's getters run at execution time, so edits made to the object after the task
        // is built are the ones sent.
        return new ApiTask(HttpMethod.POST, "newOperator", task -> params("name", operator.getName(),
                "mobile", operator.getMobile(), "roleId", operator.getRoleId(), "permissionIds", permissionIds,
                "storeId", storeId));
    }

    /**
     * 修改店员
     */
    public HttpTask modifyOperaor(final Operator operator, final String permissionIds, final String storeId) {
        // Sends the same fields as newOperator, plus id, all read when the task runs.
        return new ApiTask(HttpMethod.POST, "modifyOperaor", task -> params("id", operator.getId(),
                "name", operator.getName(), "mobile", operator.getMobile(), "roleId", operator.getRoleId(),
                "permissionIds", permissionIds, "storeId", storeId));
    }
}
