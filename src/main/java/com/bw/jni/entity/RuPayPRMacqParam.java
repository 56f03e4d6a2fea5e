package com.bw.jni.entity;

import com.bw.jni.util.BCDHelper;

/** @brief RuPay 서비스의 매입사 PRM 키 항목 (받은 TLV 값을 그대로 지녀 커널에 넘긴다) */
public class RuPayPRMacqParam {

    private byte[] m_Data;

    public byte[] build() {
        // Returns the stored array itself, and null before parser() has run.
        return m_Data;
    }

    public void parser(String str) {
        m_Data = BCDHelper.StrToBCD(str);
    }
}
