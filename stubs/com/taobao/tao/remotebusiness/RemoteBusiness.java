// Stand-in for the MTOP gateway SDK (com.taobao.tao.remotebusiness.RemoteBusiness). The gateway is
// a folder named by the system property "mtop.gateway": a call writes <folder>/<API_NAME>.request.json
// (api, version, method and the request's data) and reads its answer from <folder>/<API_NAME>.json,
// e.g. {"ret":["SUCCESS::ok"],"data":{...}}. No folder or no answer: a network error. Callbacks
// come on the main looper; cancelRequest drops them.
package com.taobao.tao.remotebusiness;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.login4android.Login;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * Each instance describes one gateway call through chained setters; startRequest reads the
 * request's API_NAME, VERSION and NEED_SESSION fields by reflection, signs in first if a session
 * is needed, writes the call to the gateway folder, parses the answer file into an MtopResponse
 * and, on SUCCESS, into outClass, then posts exactly one listener callback to the main looper.
 */
public class RemoteBusiness {
    public static final String GATEWAY_PROPERTY = "mtop.gateway";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /** Request fields that describe the call rather than carry its data. */
    private static final List<String> CALL_FIELDS = Arrays.asList("API_NAME", "VERSION", "NEED_ECODE", "NEED_SESSION", "ORIGINALJSON");

    /** Read when the answer is delivered; null drops it. */
    public IRemoteBaseListener listener;
    private final IMTOPDataObject request;
    private final String ttid;
    private boolean showLoginUI;
    private MethodEnum method = MethodEnum.GET;
    private volatile boolean cancelled;

    private RemoteBusiness(IMTOPDataObject request, String ttid) {
        this.request = request;
        this.ttid = ttid;
    }

    public static RemoteBusiness build(IMTOPDataObject request, String ttid) {
        return new RemoteBusiness(request, ttid);
    }

    public RemoteBusiness showLoginUI(boolean show) {
        this.showLoginUI = show;
        return this;
    }

    public RemoteBusiness reqMethod(MethodEnum method) {
        this.method = method;
        return this;
    }

    /** The stand-in keeps no cache: every answer comes from the gateway folder. */
    public RemoteBusiness useCache() {
        return this;
    }

    /** No security token is added by the stand-in. */
    public RemoteBusiness useWua() {
        return this;
    }

    public RemoteBusiness registeListener(IRemoteBaseListener listener) {
        this.listener = listener;
        return this;
    }

    public void cancelRequest() {
        cancelled = true;
    }

    public void startRequest(Class<?> outClass) {
        final String api = String.valueOf(fieldValue("API_NAME"));
        final String version = String.valueOf(fieldValue("VERSION"));
        MtopResponse response;
        BaseOutDo outDo = null;
        boolean needSession = Boolean.TRUE.equals(fieldValue("NEED_SESSION"));
        if (needSession && !Login.checkSessionValid()) {
            // as the real SDK does, a call that needs a session signs in first
            Login.login(showLoginUI);
        }
        String folder = System.getProperty(GATEWAY_PROPERTY);
        if (needSession && !Login.checkSessionValid()) {
            response = new MtopResponse(MtopResponse.SESSION_EXPIRED, "session expired");
        } else if (folder == null || folder.isEmpty()) {
            response = new MtopResponse(MtopResponse.NETWORK_ERROR, "no gateway");
        } else {
            File answer = new File(folder, api + ".json");
            String text = null;
            String retCode;
            String retMsg;
            try {
                writeRequest(new File(folder, api + ".request.json"), api, version);
                if (answer.isFile()) {
                    text = new String(Files.readAllBytes(answer.toPath()), UTF8);
                }
            } catch (Exception e) {
                text = null;
            }
            if (text == null) {
                retCode = MtopResponse.NETWORK_ERROR;
                retMsg = "no answer for " + api;
            } else {
                try {
                    JSONObject json = JSON.parseObject(text);
                    JSONArray ret = json.getJSONArray("ret");
                    String first = ret == null || ret.isEmpty() ? "" : ret.getString(0);
                    int split = first.indexOf("::");
                    retCode = split < 0 ? first : first.substring(0, split);
                    retMsg = split < 0 ? "" : first.substring(split + 2);
                    if (MtopResponse.SUCCESS.equals(retCode) && outClass != null) {
                        outDo = (BaseOutDo) JSON.parseObject(text, outClass);
                    }
                } catch (RuntimeException e) {
                    retCode = "ANDROID_SYS_JSONDATA_PARSE_ERROR";
                    retMsg = String.valueOf(e.getMessage());
                    outDo = null;
                }
            }
            response = new MtopResponse(retCode, retMsg);
        }
        deliver(response, outDo);
    }

    private void deliver(final MtopResponse response, final BaseOutDo outDo) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                IRemoteBaseListener target = listener;
                if (cancelled || target == null) {
                    return;
                }
                if (response.isApiSuccess()) {
                    target.onSuccess(0, response, outDo, null);
                } else if (response.isSystemError()) {
                    target.onSystemError(0, response, null);
                } else {
                    target.onError(0, response, null);
                }
            }
        });
    }

    private void writeRequest(File file, String api, String version) throws Exception {
        JSONObject data = new JSONObject(true);
        for (Class<?> c = request.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())
                        || f.isSynthetic() || CALL_FIELDS.contains(f.getName()) || data.containsKey(f.getName())) {
                    continue;
                }
                f.setAccessible(true);
                Object value = f.get(request);
                if (value != null) {
                    data.put(f.getName(), JSON.toJSON(value));
                }
            }
        }
        JSONObject call = new JSONObject(true);
        call.put("api", api);
        call.put("v", version);
        call.put("method", String.valueOf(method));
        call.put("ttid", ttid);
        call.put("sid", Login.getSid());
        call.put("data", data);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), JSON.toJSONString(call, true).getBytes(UTF8));
    }

    private Object fieldValue(String name) {
        for (Class<?> c = request.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(Modifier.isStatic(f.getModifiers()) ? null : request);
            } catch (NoSuchFieldException e) {
                // look further up
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}
