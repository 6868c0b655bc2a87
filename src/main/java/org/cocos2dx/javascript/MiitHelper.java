/*
 * Requests device identifiers from MdidSdk and passes the OAID to an AppIdsUpdater callback.
 * getDeviceIds starts the SDK through MdidSdkHelper.InitSdk with this object as the listener. The
 * SDK then calls OnSupport, which forwards the OAID, or an empty string when no supplier is given.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdk;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

public class MiitHelper implements IIdentifierListener {

    private AppIdsUpdater _listener;

    public MiitHelper(AppIdsUpdater callback){
        _listener = callback;
    }

    public void getDeviceIds(final Context cxt) {
        long timeCost = System.currentTimeMillis();
        // The init return code is only logged; the identifiers come through OnSupport, not through
        // this value.
        int errCode = CallFromReflect(cxt);
        timeCost = System.currentTimeMillis() - timeCost;

        Log.d(this.getClass().getSimpleName(), "这个是: " + errCode);
    }

    public int CallFromReflect(Context cxt) {
        return MdidSdkHelper.InitSdk(cxt, true, this);
    }

    private int DirectCall(final Context cxt) {
        MdidSdk sdk = new MdidSdk();
        return sdk.InitSdk(cxt, this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        Log.d("这个是进来了", "" + _supplier);
        // A null supplier still notifies the listener, with an empty string, so callers get a
        // result in this case too.
        if (_supplier == null) {
            if(_listener != null) {
                _listener.OnIdsAvalid("");
            }
            return;
        }
        String oaid = _supplier.getOAID();
        String vaid = _supplier.getVAID();
        String aaid = _supplier.getAAID();

        String idstext = "support: " + (isSupport?"true":"false") + "\n";
        idstext += "OAID: " + oaid + "\n";
        idstext += "VAID: " + vaid + "\n";
        idstext += "AAID: " + aaid + "\n";

        if(_listener != null) {
            // Only the OAID is forwarded; the VAID and AAID are read but not passed on.
            _listener.OnIdsAvalid(oaid);
        }

    }

    /**
     * 获取设备标识符监听回调接口
     */
    public interface AppIdsUpdater {
        void OnIdsAvalid(String oaid);
    }
}
