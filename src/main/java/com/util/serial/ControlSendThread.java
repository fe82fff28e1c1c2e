/*
 * Background sender that reads the current stick and button state from a gxSelectUFOActivity every
 * 30 ms until stopped and writes one control packet through a WiFiHandler. buildControlPacket
 * picks a ControlDataFormatUtil encoder by comparing DeviceModelConfig.deviceModel against known
 * model names. When that returns null, the state is copied into a ControlData and handed to
 * SerialOutputDataProtocolUtilCustom instead, and a null result there sends nothing. Callers
 * create the thread, call startSending once, may toggle setPaused, and end it with stopSending.
 */
package com.util.serial;

import android.content.Context;

import com.telnotra.DeviceModelConfig;
import com.milerix.gxSelectUFOActivity;
import com.util.WiFiHandler;

public class ControlSendThread extends Thread {

    /**
     * Cast from the constructor's Context; all stick, flag and lock reads go through it.
     */
    private gxSelectUFOActivity activity;
    private WiFiHandler wifiHandler;
    private ControlData controlData;
    /**
     * Volatile because setPaused and stopSending run on other threads while run() reads both flags
     * on this one.
     */
    private volatile boolean stopped=false;
    private volatile boolean paused = false;
    public ControlSendThread(Context context, WiFiHandler wifiHandler){
        // The Context must actually be a gxSelectUFOActivity; otherwise this cast throws
        // ClassCastException and no thread is created.
        this.activity = (gxSelectUFOActivity)context;
        this.wifiHandler = wifiHandler;
        // One ControlData is reused for every fallback packet, and only this thread's
        // updateControlData writes it.
        controlData = new ControlData();
    }
    public void startSending(){
        // A Thread can be started only once, so a second call throws IllegalThreadStateException.
        // The reset comes before start, so a stopSending right after it still takes effect.
        stopped = false;
        this.start();
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void stopSending(){
        // Takes effect at the next loop check; a sleep in progress is not cut short.
        this.stopped = true;
    }
    @Override
    public void run() {
        // The stop check comes before the sleep, so if stopSending is called during the 30 ms
        // sleep, one more packet is still sent before the loop exits.
        while(!stopped){
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                // An interrupt is only logged and the loop continues, so interrupt() alone does
                // not end the thread; only the stopped flag does.
                e.printStackTrace();
            }
            // Pausing keeps the loop alive but skips the send, so resuming needs no new thread.
            if(!paused) sendControlData();
        }
    }
    private void sendControlData() {

        // With no handler, nothing is built or sent and the loop simply idles.
        if(wifiHandler != null) {
            byte[] dataToSend = buildControlPacket();
            // Null means the model-specific builder had no encoder for this model or handler type,
            // so the generic ControlData path is tried.
            if (dataToSend == null) {
                updateControlData();
                dataToSend = SerialOutputDataProtocolUtilCustom.dataFormat(controlData);
            }

            // This second null check covers the generic formatter also yielding nothing; then no
            // packet goes out this cycle.
            if (dataToSend != null) {
                wifiHandler.sendData(dataToSend);
            }
        }
    }

    /**
     * Copies the seven rudder axes into channel1 to channel7 in the order S, R, P, Q, I, J, K, and
     * the activity flags into flag1 to flag8 plus switches. These reads are not inside
     * activity.lock, unlike the ones in buildControlPacket.
     */
    private void updateControlData() {
        controlData.setChannel1(activity.getRudderS());
        controlData.setChannel2(activity.getRudderR());
        controlData.setChannel3(activity.getRudderP());
        controlData.setChannel4(activity.getRudderQ());
        controlData.setChannel5(activity.getRudderI());
        controlData.setChannel6(activity.getRudderJ());
        controlData.setChannel7(activity.getRudderK());

        controlData.setFlag1(activity.isFlagT());
        controlData.setFlag2(activity.isFlagU());
        controlData.setFlag3(activity.isFlagS());
        controlData.setFlag4(activity.isTakingOff());
        controlData.setFlag5(activity.isCalibrating());
        controlData.setFlag6(activity.isTurnAroundActive());
        controlData.setSwitches(activity.getRollStates());
        controlData.setFlag7(activity.isFlagJ());
        controlData.setFlag8(activity.isFlagK());
    }

    /*Build control packet for drone according to drone type*/
    private byte[] buildControlPacket() {
        byte[] data;
        int rudderS;
        int rudderR;
        int rudderP;
        int rudderQ;

        // Reads the four main axes together while holding the activity's lock, so a writer that
        // also holds it cannot change one axis between these reads; the button flags below are
        // read afterwards without the lock.
        synchronized (activity.lock) {
            rudderS = activity.getRudderS();
            rudderR = activity.getRudderR();
            rudderP = activity.getRudderP();
            rudderQ = activity.getRudderQ();
            activity.getRudderI();
            activity.getRudderJ();
            activity.getRudderK();
        }

        // Model names are compared with ==, which checks String references, so a branch matches
        // only when deviceModel refers to the same String object as the literal, such as when it
        // was assigned one of these literals. Branches are tried top to bottom and the first match
        // returns.
        if(DeviceModelConfig.deviceModel == "GX_WIFIUFO")
        {
            // GX_WIFIUFO gets a packet only for handler types 2 and 0; other types return null, so
            // sendControlData uses the generic ControlData path.
            if(wifiHandler.handlerType == 2 || wifiHandler.handlerType == 0 )
                data = ControlDataFormatUtil.format6699GM(rudderS, rudderR, rudderP, rudderQ, 0, activity.isTurnAroundActive(), activity.isFlagT(), activity.isFlagU(),activity.isFlagS(),activity.isSideButtonsVisible(), activity.getRollStates());
            else
                data = null;
            return data;
        }

        if(DeviceModelConfig.deviceModel == "KY_UFO" || DeviceModelConfig.deviceModel == "NERF_DRONE" || DeviceModelConfig.deviceModel == "VIVITAR_UFO" || DeviceModelConfig.deviceModel == "VISOR_VR")
        {
            data = ControlDataFormatUtil.formatCC33XINXUN(rudderS, rudderR, rudderP, rudderQ, activity.isTakingOff(), activity.isFlyBackActive(), activity.isFlagT(), activity.isFlagU(), activity.isFlagS());
            return data;
        }

        if(DeviceModelConfig.deviceModel == "XINXUN_FPV")
        {
            data = ControlDataFormatUtil.formatCC33XINXUN_FPV(rudderS, rudderR, rudderP, rudderQ, activity.isTakingOff(), activity.isFlyBackActive(), activity.isFlagT(), activity.isFlagU(), activity.isFlagS(),activity.isTurnAroundActive(),activity.getRollStates());
            return data;
        }


        if(DeviceModelConfig.deviceModel == "FLT_UFO" || DeviceModelConfig.deviceModel == "IND_FLY" || DeviceModelConfig.deviceModel == "POLAROID_DRONE" || DeviceModelConfig.deviceModel == "TOYLIBRC"|| DeviceModelConfig.deviceModel == "QUAD_COPTER")
        {
            data = ControlDataFormatUtil.format6699FLT(rudderS, rudderR, rudderP, rudderQ, activity.isFlagT(), activity.isFlagU(), activity.isFlagS(), activity.getRollStates(), activity.isTakingOff(), activity.isCalibrating(), activity.isTurnAroundActive());
            return data;
        }
        if (DeviceModelConfig.deviceModel == "GX_SD_UFO") {
            // The pending photo and switch states and the Fi and Fk flags all travel in this one
            // packet.
            data = ControlDataFormatUtil.format6699GX_SD_UFO(rudderS, rudderR, rudderP, rudderQ, activity.isPhotoPending(), activity.isSwitchPending(), activity.isFlagFi(), activity.isFlagFk());
            // Clearing after encoding means a photo request and the Fi and Fk flags go out in one
            // packet only; switchPending is left as it is.
            activity.clearPhotoPending();
            activity.setFlagFi(false);
            activity.setFlagFk(false);
            return data;
        }
        /*EXPLORATION_UFO only with handler type 2 or 0, MINI_ORION always*/
        if(DeviceModelConfig.deviceModel == "EXPLORATION_UFO" ||
                DeviceModelConfig.deviceModel == "MINI_ORION")
        {
            if (DeviceModelConfig.deviceModel == "MINI_ORION" || wifiHandler.handlerType == 2 || wifiHandler.handlerType == 0) {
                boolean aKeyStart = false;
                boolean aKeyStop = false;
                // When flagFg is set, exactly one of aKeyStart and aKeyStop becomes true, chosen
                // by whether the state is A_KEY_START_FLAG; when flagFg is clear, both stay false.
                if (activity.isFlagFg()) {
                    if (activity.getAKeyStateFc() == gxSelectUFOActivity.AKeyStartOrStop.A_KEY_START_FLAG)
                        aKeyStart = true;
                    else
                        aKeyStop = true;
                }

                data = ControlDataFormatUtil.format6699Exploration_UFO(rudderS, rudderR, rudderP, rudderQ,
                        activity.isTakingOff(),
                        activity.isTurnAroundActive(),
                        aKeyStop, aKeyStart,
                        activity.isFlagFe(),
                        activity.isFlagJ(),
                        activity.isFlagK()
                );
            } else
                data = null;
            return data;
        }

        if(DeviceModelConfig.deviceModel == "CX_10WIFI"){
            data = ControlDataFormatUtil.formatCC33CX_10WIFI(rudderS, rudderR, rudderP, rudderQ, activity.isCalibrating(), activity.isFlagT(), activity.isFlagU(), activity.isTurnAroundActive(),activity.isSideButtonsVisible());
            return data;
        }

        if(DeviceModelConfig.deviceModel == "JAMARA_F1_X")
        {
            data = ControlDataFormatUtil.format6699Jamara_F1_X(rudderS, rudderR, rudderP, rudderQ, activity.isFlagT(), activity.isFlagU(), activity.isSideButtonsVisible());
            return data;
        }


        if(DeviceModelConfig.deviceModel == "HD_UFO")
        {
            data = ControlDataFormatUtil.format6699HD_UFO(rudderS, rudderR, rudderP, rudderQ, activity.isFlagFh(), activity.isFlagT(), activity.isFlagU(), activity.isFlagS(), activity.getRollStates(), activity.isTakingOff(), activity.isCalibrating(), activity.isTurnAroundActive());
            return data;
        }

        if(DeviceModelConfig.deviceModel == "LS_UFO" || DeviceModelConfig.deviceModel == "BP_TECH" || DeviceModelConfig.deviceModel == "QIMMIQ" || DeviceModelConfig.deviceModel == "HYBRID" || DeviceModelConfig.deviceModel == "HIMOTO"){
            // One encoder serves five model names, and unlike most branches it also passes
            // getControlParameter().
            data = ControlDataFormatUtil.formatCC33_LS(rudderS, rudderR, rudderP, rudderQ, activity.isFlagT(), activity.isFlagU(), activity.getControlParameter(), activity.isSideButtonsVisible(), activity.isFlagJ(), activity.isFlagK(), activity.isCalibrating());
            return data;
        }

        if(DeviceModelConfig.deviceModel == "JJRC_UFO" || DeviceModelConfig.deviceModel == "XINAO_UFO"){
            data = ControlDataFormatUtil.format6699_JJRC(rudderS, rudderR, rudderP, rudderQ, activity.isFlagT(), activity.isFlagU(), activity.getControlParameter(), activity.isSideButtonsVisible(), activity.isTakingOff(), activity.isFlyBackActive(),activity.isTurnAroundActive(),activity.getRollStates());
            return data;
        }

        if (DeviceModelConfig.deviceModel == "CX_36" || DeviceModelConfig.deviceModel == "CX_10D")
        {
            data = ControlDataFormatUtil.formatCC33_CX36(rudderS, rudderR, rudderP, rudderQ, activity.isFlagT(), activity.isFlagU(), activity.isTurnAroundActive(), activity.isCalibrating(),activity.isSideButtonsVisible(), activity.isLanded(), activity.isHovering());
            return data;
        }
        if (DeviceModelConfig.deviceModel == "CX_37"|| DeviceModelConfig.deviceModel == "DARK_CAVALIER")
        {
            data = ControlDataFormatUtil.formatCC33_CX37(rudderS, rudderR, rudderP, rudderQ, activity.isFlagT(), activity.isFlagU(), activity.isTurnAroundActive(), activity.isCalibrating(),activity.isSideButtonsVisible());
            return data;
        }
        if (DeviceModelConfig.deviceModel == "TRND_LABS")
        {
            data = ControlDataFormatUtil.formatCC33_TRNDLABS(rudderS, rudderR, rudderP, rudderQ, activity.isCalibrating(), activity.isFlagT(), activity.isFlagU()
                    ,activity.isTurnAroundActive());
            return data;
        }
        if (DeviceModelConfig.deviceModel == "GX_UFO")
        {
            data = ControlDataFormatUtil.format6699GX_UFO(rudderS, rudderR, rudderP, rudderQ, activity.isFlagT(), activity.isFlagU(),activity.isSideButtonsVisible());
            return data;
        }

        if(DeviceModelConfig.deviceModel == "PI_5000")
        {
            data = ControlDataFormatUtil.formatPI_5000(rudderS, rudderR, rudderP, rudderQ, activity.isFlagV(), activity.isFlagW(), activity.isFlagS());
            return data;
        }

        if(DeviceModelConfig.deviceModel == "YDL_UFO")
        {
            data = ControlDataFormatUtil.format6699YXiang_wifi(rudderS, rudderR, rudderP, rudderQ, activity.isFlagT(), activity.isFlagU(), activity.isFlagS(), activity.getRollStates(), activity.isTakingOff(), activity.isCalibrating(), activity.isTurnAroundActive());
            return data;
        }

        if(DeviceModelConfig.deviceModel == "HQ_FPV")
        {
            // HQ_FPV always passes handler type 2 here, whatever wifiHandler.handlerType is, while
            // the later packageControlData branch passes the handler's real type.
            data = ControlDataFormatUtil.packageControlData(rudderS, rudderR, rudderP, rudderQ, 0, 2);
            return data;
        }

        if(DeviceModelConfig.deviceModel == "JET_JAT_ULTRA")
        {
            data = ControlDataFormatUtil.formatCC33_JETJAT_ULTRA(rudderS, rudderR, rudderP, rudderQ, activity.isFlagT(), activity.isFlagU(), activity.isCalibrating(), activity.isTurnAroundActive());
            return data;
        }

        if(DeviceModelConfig.deviceModel == "XK_INNOVATE" || DeviceModelConfig.deviceModel == "WL_FPV") {
            data = ControlDataFormatUtil.format6699XK_INNOVATE(rudderS, rudderR, rudderP, rudderQ, activity.isFlagT(), activity.isFlagU(), activity.isFlagS(), activity.getRollStates(), activity.isTakingOff(), activity.isCalibrating(), activity.isTurnAroundActive());
            return data;
        }
        if(DeviceModelConfig.deviceModel == "ANYKA_WIFI_CAM" || DeviceModelConfig.deviceModel == "ESCALADE" || DeviceModelConfig.deviceModel == "MDL")
        {
            data = ControlDataFormatUtil.format6699Video_Copter(rudderS, rudderR, rudderP, rudderQ, activity.isFlagT(), activity.isFlagU(), activity.isFlagS());
            return data;
        }

        if(DeviceModelConfig.deviceModel == "CX_WiFiUFO" ||
                DeviceModelConfig.deviceModel == "PNJ_DRONE" ||
                DeviceModelConfig.deviceModel == "LRP_UFO" ||
                DeviceModelConfig.deviceModel == "SJ_RC" ||
                DeviceModelConfig.deviceModel == "REVELL_X_SPY" ||
                DeviceModelConfig.deviceModel == "SKYLINE" ||
                DeviceModelConfig.deviceModel == "SJ_RC")
        {
            data = ControlDataFormatUtil.packageControlData(rudderS, rudderR, rudderP, rudderQ, 0,wifiHandler.handlerType);
            return data;
        }

        // No model name matched, so the caller falls back to the ControlData formatter.
        return null;
    }

}
