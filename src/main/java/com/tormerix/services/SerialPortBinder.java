package com.tormerix.services;

import android.content.Context;

import com.tormerix.base.application.BaseService;
import com.tormerix.log.LogUtil;

/** @brief 직렬 포트 장치 인터페이스 (ServiceManager.getSerialPort 가 넘겨 준다; 아직 쓰는 기능은 없다) */
public class SerialPortBinder extends BaseService {

    public SerialPortBinder(Context context) {
        LogUtil.si(getClass(), "Get SerialPortBinder");
        // Stores the context in the field inherited from BaseService. The binder does nothing
        // else.
        androidContext = context;
    }
}
