/*
 * Builds signed request parameters for network calls. Each request bean copies device and app
 * values from one lazily built template, then sign() finds its fields by reflection. sign() joins
 * the values of the fields that HttpService.funcMap lists for the bean's funCode and stores the
 * EncryptManager signature in sign. generateParams() turns every discovered field into a
 * name-to-value map, and it depends on sign() having run first to discover the fields.
 */
package com.zenvito.anypay.merchant.ui.bean.finance;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.sign.EncryptManager;
import com.zenvito.anypay.merchant.ui.bean.login.Session;
import com.zenvito.component.date.DateTime;
import com.zenvito.component.utils.ReflectionUtils;
import com.orhanobut.logger.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONObject;

public class BaseBean {
    protected String seq;
    protected String funCode;
    protected String IMEI;
    protected String IMSI;
    protected String IP;
    protected String MAC;
    protected String appOs;
    protected String appType;
    protected String appVersion;
    protected String deviceSN;
    protected String deviceType;
    protected String sign;
    protected String mobKey ;

    /**
     * Field name to Field, in discovery order; empty until the first sign() call fills it, then
     * reused.
     */
    protected Map<String, Field> requestFields = new LinkedHashMap<>();

    /**
     * Copies the template's values, seq included, so every bean shares the one seq computed at
     * template creation. sign and mobKey are not copied and start null. The first call triggers
     * SingleHolder's static setup.
     */
    public BaseBean(String funCode) {
        seq = SingleHolder.baseBean.seq;
        IMEI = SingleHolder.baseBean.IMEI;
        IMSI = SingleHolder.baseBean.IMSI;
        IP = SingleHolder.baseBean.IP;
        MAC = SingleHolder.baseBean.MAC;
        appOs= SingleHolder.baseBean.appOs ;
        appType = SingleHolder.baseBean.appType;
        appVersion = SingleHolder.baseBean.appVersion;
        deviceSN = SingleHolder.baseBean.deviceSN;
        deviceType = SingleHolder.baseBean.deviceType;

        this.funCode = funCode;
    }

    /**
     * Runs a shell cat on the wlan0 address file and returns its first line trimmed. It returns
     * null when nothing is read or an IOException occurs. The finally block closes the process
     * streams and destroys the process.
     */
    protected String getMac() {
        String macSerial = null;
        String str = "";
        Process pp = null;
        try {
            pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);

            for (; null != str; ) {
                str = input.readLine();
                if (str != null) {
                    macSerial = str.trim();// 去空格
                    break;
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (pp != null) {
                try {
                    pp.getInputStream().close();
                    pp.getErrorStream().close();
                    pp.getOutputStream().close();
                } catch (IOException ignored) {
                }
                pp.destroy();
            }
        }
        return macSerial;
    }

    public static String getEthernetIp() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intface = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intface.getInetAddresses(); enumIpAddr

                        .hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            Logger.e(ex.getMessage(), ex);
        }
        return "";
    }

    /**
     * Makes a blocking HTTP lookup of the public address. A status other than 200, a code other
     * than "0", or any exception yields the empty string. This includes the Android main-thread
     * network error, which the catch absorbs.
     */
    protected static String getIP() {
        String IP = "";
        try {
            String address = "http://ip.taobao.com/service/getIpInfo2.php?ip=myip";
            URL url = new URL(address);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setUseCaches(false);
            if (connection.getResponseCode() == 200) {

                InputStream in = connection.getInputStream();
                // 将流转化为字符串
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                String tmpString = "";
                StringBuilder retJSON = new StringBuilder();
                while ((tmpString = reader.readLine()) != null) {
                    retJSON.append(tmpString + "\n");
                }

                JSONObject jsonObject = new JSONObject(retJSON.toString());
                String code = jsonObject.getString("code");
                if (code.equals("0")) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    IP = data.getString("ip");

                    // The location fields are only logged, but getString throws if any is missing,
                    // and the outer catch then returns an empty result even though the ip was
                    // already read.
                    Logger.d(data.getString("ip")
                            + "(" + data.getString("country")
                            + data.getString("area") + "区"
                            + data.getString("region") + data.getString("city")
                            + data.getString("isp") + ")");
                } else {
                    IP = "";
                }
            }

        } catch (Exception e) {
            IP = "";
        }
        return IP;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getMobKey() {
        return mobKey;
    }

    public void setMobKey(String mobKey) {
        this.mobKey = mobKey;
    }

    /**
     * Collects the immediate superclass's declared fields, then the runtime class's own, keyed by
     * name and skipping requestFields. A later duplicate name replaces the Field but keeps the
     * earlier position, and classes higher up are not scanned.
     */
    private void initRequestField() {
        Class<? extends BaseBean> beanClass = this.getClass();
        Field[] fields = beanClass.getSuperclass().getDeclaredFields();

        Field[] declaredFields = beanClass.getDeclaredFields();

        List<Field> fieldList = new ArrayList<>();
        fieldList.addAll(Arrays.asList(fields));
        fieldList.addAll(Arrays.asList(declaredFields));

        for (Field field : fieldList) {
            if (!"requestFields".equals(field.getName())) {
                requestFields.put(field.getName(), field);
            }
        }
        fieldList.clear();
    }

    /**
     * Returns this for chaining. The funcMap lookup for funCode must give an array, and each
     * listed name must match a discovered field, otherwise a NullPointerException is thrown. A
     * name listed twice is used once, at its first position.
     */
    public BaseBean sign() {
        if (requestFields.size() == 0) {
            initRequestField();
        }

        String[] signColumn = HttpService.funcMap.get(funCode);
        Map<String, Field> signFields = new LinkedHashMap<>();
        for (int i = 0; i < signColumn.length; i++) {
            Field field = requestFields.get(signColumn[i]);
            signFields.put(field.getName(), field);
        }

        StringBuilder builder = new StringBuilder();
        Set<Map.Entry<String, Field>> set = signFields.entrySet();
        for (Map.Entry<String, Field> entry : set) {
            entry.getValue().setAccessible(true);
            Object fieldValue = ReflectionUtils.getField(entry.getValue(), this);
            // Values are joined in listed order, and a null field adds the text null. For example,
            // columns seq and funCode holding S1 and F2 give S1F2, and any newlines are stripped
            // from the joined text before it is signed.
            builder.append(fieldValue);
        }
        Log.d("==>sign", "==>sign:" + builder.toString().replace("\n", ""));
        sign = EncryptManager.getInstance().generateSignature(builder.toString().replace("\n", ""));

        return this;
    }

    /**
     * Reads every discovered field, sign included, into a HashMap, which does not keep order.
     * Before any sign() call requestFields is empty, so this returns an empty map.
     */
    public Map<String, Object> generateParams() {
        Set<Map.Entry<String, Field>> set = requestFields.entrySet();
        Map<String, Object> params = new HashMap<>();
        for (Map.Entry<String, Field> entry : set) {
            entry.getValue().setAccessible(true);
            Object fieldValue = ReflectionUtils.getField(entry.getValue(), this);
            params.put(entry.getKey(), fieldValue);
        }
        return params;
    }

    /**
     * Leaves every field null; SingleHolder builds its template with it because the funCode
     * constructor reads from that template.
     */
    public BaseBean() {
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getFunCode() {
        return funCode;
    }

    public void setFunCode(String funCode) {
        this.funCode = funCode;
    }

    public String getIMEI() {
        return IMEI;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public String getIMSI() {
        return IMSI;
    }

    public void setIMSI(String IMSI) {
        this.IMSI = IMSI;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }

    public String getMAC() {
        return MAC;
    }

    public void setMAC(String MAC) {
        this.MAC = MAC;
    }

    public String getAppOs() {
        return appOs;
    }

    public void setAppOs(String appOs) {
        this.appOs = appOs;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getDeviceSN() {
        return deviceSN;
    }

    public void setDeviceSN(String deviceSN) {
        this.deviceSN = deviceSN;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Lazy-holder pattern: class initialisation runs the static block once, thread-safely, on
     * first access to baseBean.
     */
    private final static class SingleHolder {

        private static BaseBean baseBean = new BaseBean();

        static {
            // Taken once, so all beans carry this value unless setSeq changes it.
            baseBean.seq = DateTime.now(TimeZone.getDefault()).format("YYYYMMDDhhmmssffffff");
            // Falls back to the empty string when no session is loaded.
            baseBean.IMEI =  Session.load()!=null?Session.load().getAccountId():"";
            baseBean.IMSI = "";
            String deviceInfo = getEthernetIp();
            baseBean.IP = TextUtils.isEmpty(deviceInfo) ? "" : deviceInfo;
            deviceInfo = baseBean.getMac();
            baseBean.MAC = TextUtils.isEmpty(deviceInfo) ? "" : deviceInfo;
            baseBean.MAC = "";
            deviceInfo = Build.VERSION.RELEASE;
            baseBean.appOs = TextUtils.isEmpty(deviceInfo) ? "" : deviceInfo;
            baseBean.appType = "01";
            deviceInfo = "1.4.0";
            baseBean.appVersion = TextUtils.isEmpty(deviceInfo) ? "" : deviceInfo;
            baseBean.deviceSN = "";
            baseBean.deviceType = "Android";

        }
    }
}
