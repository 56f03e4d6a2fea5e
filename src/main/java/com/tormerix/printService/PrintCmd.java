package com.tormerix.printService;

/**
 * @brief SP(보안 프로세서)로 보내는 프린터 명령 패킷
 * STX(02), 명령, 패킷 번호, 데이터 길이(2 바이트), 데이터, ETX(03), LRC(명령부터 ETX 까지의 XOR).
 * 앞 5 바이트가 머리이고, SP 는 그 머리와 상태 2 바이트로 답한다.
 */
public class PrintCmd {

    /** @brief 인쇄 데이터 명령 (50: 래스터 한 묶음) */
    public static byte[] getCmd(byte cmd, byte[] data, byte pkgNum) {
        byte[] packet = new byte[data.length + 7];
        packet[0] = 0x02;
        packet[1] = cmd;
        packet[2] = pkgNum;
        // Length is two bytes, high first: 960 bytes (20 rows of 48) give 03 C0. Only the low 16
        // bits of data.length are written.
        packet[3] = (byte) (data.length >> 8);
        packet[4] = (byte) data.length;
        System.arraycopy(data, 0, packet, 5, data.length);
        packet[data.length + 5] = 0x03;
        byte lrc = 0;
        // Starts at 1 so STX is outside the LRC, and runs through the ETX byte at data.length + 5.
        for (int i = 1; i < data.length + 6; i++) {
            lrc ^= packet[i];
        }
        packet[data.length + 6] = lrc;
        return packet;
    }

    /** @brief 설정 명령 (49: 농도 등, 데이터는 'A', 값 길이, 값); 패킷 형식은 인쇄 데이터와 같다 */
    public static byte[] getCmdGray(byte cmd, byte[] data, byte pkgNum) {
        return getCmd(cmd, data, pkgNum);
    }
}
