package com.tormerix.packet8583.factory;

/** @brief 8583 팩/언팩 공장 (싱글톤) */
public class IsoMsgFactory extends AbstractIsoMsgFactory {

    private static IsoMsgFactory instance = null;

    private IsoMsgFactory() {
    }

    /**
     * Lazy creation is synchronized so that only one instance is ever made.
     */
    public static synchronized IsoMsgFactory getInstance() {
        if (instance == null) {
            instance = new IsoMsgFactory();
        }
        return instance;
    }

    /** @brief 메시지 길이 머리: 2 바이트 (상위, 하위) */
    @Override
    protected byte[] msgLength(int length) {
        // Only the low 16 bits are kept. For example, 300 gives {0x01, 0x2C}.
        return new byte[]{(byte) (length >> 8), (byte) length};
    }
}
