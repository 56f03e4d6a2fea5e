package com.tormerix.utils;

/**
 * @brief 은련(CUP) 기본 EMV 매개변수 (LoadParamManage.writeAid / writeCapk 가 적재한다)
 * AID 는 TLV 16진 문자열: 9F06 AID, DF01 부분 일치, 9F08 버전, DF11/DF12/DF13 TAC, 9F1B 최저 한도, DF15 임계값,
 * DF16/DF17 목표 비율, DF14 DDOL, DF18 온라인 PIN, 9F7B EC 한도, DF19/DF20/DF21 비접촉 한도.
 */
public class CUPParam {

    public static String[] aid_data = {
            aid("A000000333010101"), // 借记
            aid("A000000333010102"), // 贷记
            aid("A000000333010103"), // 准贷记
            aid("A000000333010106"), // 电子现金
    };

    /** @brief 인증기관 공개키(CAPK)는 매입사가 PBOCBinder.updateRID 로 넣는다: 기본값은 없다 */
    public static String[] ca_data = {};

    private static String aid(String aid) {
        // Every AID gets the same parameter values; only the 9F06 value differs. Its length byte
        // 08 fits 16-hex-digit AIDs only.
        return "9F0608" + aid + "DF010100" + "9F08020020" + "DF1105D84000A800" + "DF1205D84004F800"
                + "DF13050010000000" + "9F1B0400000000" + "DF150400000000" + "DF160199" + "DF170199"
                + "DF14039F3704" + "DF180101" + "9F7B06000000100000" + "DF1906000000100000"
                + "DF2006000000100000" + "DF2106000000100000";
    }
}
