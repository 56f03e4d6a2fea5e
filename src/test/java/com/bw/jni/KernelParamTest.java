package com.bw.jni;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bw.jni.entity.AidKernel;
import com.bw.jni.entity.AidListKernel;
import com.bw.jni.entity.CapkKernel;
import com.bw.jni.entity.CapkListKernel;
import com.bw.jni.entity.QvsdcDrlParam;
import com.bw.jni.entity.QvsdcParameter;
import com.bw.jni.entity.QvsdcRiskParam;
import com.bw.jni.util.BCDHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

/** @brief 커널 매개변수가 LoadParam 처럼 파일 한 줄의 TLV 로 저장되고 그대로 되읽히는지 */
@RunWith(RobolectricTestRunner.class)
public class KernelParamTest {

    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    /** @brief LoadParam.SaveAidLoadParam / getAidLoadParam 과 같은 길로 파일에 쓰고 읽는다 */
    private String saveAndLoad(byte[] bcdData) {
        String path = new File(mFolder.getRoot(), "EmvParam/Aid.ini").getPath();
        RWIniFile.createFile(path);
        RWIniFile.AddItemToFile("stale", path);
        RWIniFile.clearInfoForFile(path);
        RWIniFile.AddItemToFile(BCDHelper.bcdToString(bcdData, 0, bcdData.length), path);
        List<String> lines = RWIniFile.getFileData(path);
        assertEquals(1, lines.size());
        return lines.get(0);
    }

    private static AidKernel aid(String aid, long contactlessFloorLimit) {
        AidKernel mAidKernel = new AidKernel();
        mAidKernel.setM_pAID(BCDHelper.StrToBCD(aid));
        mAidKernel.setM_MatchFlag(true);
        mAidKernel.setM_TAC_Online(BCDHelper.StrToBCD("DC4004F800"));
        mAidKernel.setM_ContactlessFloorLimit(contactlessFloorLimit);
        mAidKernel.setM_ContactlessCVMAmount(5000L);
        mAidKernel.setM_ContactlessMaxTransAmount(20000L);
        mAidKernel.setM_TerminalFloorLimit(15000L);
        return mAidKernel;
    }

    @Test
    public void aidListIsReadBackFromItsFileAndUpdatedByAid() {
        AidListKernel saved = new AidListKernel();
        saved.add(aid("A0000000031010", 10000));
        saved.add(aid("A0000000041010", 12345));

        AidListKernel loaded = new AidListKernel();
        loaded.parser(saveAndLoad(saved.build()));

        assertEquals(2, loaded.all().size());
        AidKernel master = loaded.all().get(1);
        assertArrayEquals(BCDHelper.StrToBCD("A0000000041010"), master.getM_pAID());
        assertEquals(12345, master.getM_ContactlessFloorLimit());
        assertEquals(5000, master.getM_ContactlessCVMAmount());
        assertEquals(20000, master.getM_ContactlessMaxTransAmount());
        assertEquals(15000, master.getM_TerminalFloorLimit());
        assertArrayEquals(saved.build(), loaded.build());

        assertEquals(1, loaded.updata(aid("A0000000041010", 1)));
        assertEquals(1, loaded.all().get(1).getM_ContactlessFloorLimit());
        assertEquals(-1, loaded.updata(aid("A0000000651010", 1)));
        assertEquals(2, loaded.all().size());
    }

    @Test
    public void capkListLongerThanTheBuilderBufferIsKeptAndUpdatedByRidAndIndex() {
        StringBuilder modulus = new StringBuilder();
        for (int i = 0; i < 248; i++) {
            modulus.append("C7");
        }
        CapkListKernel capks = new CapkListKernel();
        for (int i = 0; i < 30; i++) {
            capks.add(new CapkKernel("A000000003", String.format("%02X", i), modulus.toString(), "010001",
                    "A5E44BB0E1FA4F96A11709186670D0835057D35E"));
        }
        CapkListKernel loaded = new CapkListKernel();
        loaded.parser(saveAndLoad(capks.build()));
        assertEquals(30, loaded.all().size());

        assertEquals(29, loaded.updata(new CapkKernel("a000000003", "1d", "D222", "03", "0000")));
        assertEquals(-1, loaded.updata(new CapkKernel("A000000004", "1D", "D222", "03", "0000")));
        assertEquals(30, loaded.all().size());
    }

    @Test
    public void qvsdcRiskAndDrlSlotsSurviveTheFile() {
        QvsdcRiskParam purchase = new QvsdcRiskParam();
        purchase.setM_ContactlessCVMLimit(12000);
        purchase.setM_ContactlessFloorLimit(0);
        purchase.setM_ActiveCFLCheck(true);
        QvsdcDrlParam drl = new QvsdcDrlParam();
        drl.setM_Active(true);
        drl.setM_ContactlessTransLimit(20000);
        drl.setM_ContactlessCVMLimit(-1);
        QvsdcParameter saved = new QvsdcParameter();
        saved.setM_RiskParam_Purchase(purchase);
        saved.getDrlParams()[2] = drl;

        QvsdcParameter loaded = new QvsdcParameter();
        loaded.parser(saveAndLoad(saved.build()));

        assertEquals(12000, loaded.getM_RiskParam_Purchase().getM_ContactlessCVMLimit());
        assertEquals(0, loaded.getM_RiskParam_Default().getM_ContactlessCVMLimit());
        assertEquals(16, loaded.getDrlParams().length);
        assertNull(loaded.getDrlParams()[0]);
        assertTrue(loaded.getDrlParams()[2].isM_Active());
        assertEquals(20000, loaded.getDrlParams()[2].getM_ContactlessTransLimit());
        assertEquals(-1, loaded.getDrlParams()[2].getM_ContactlessCVMLimit());
        assertFalse(loaded.getDrlParams()[2].isM_ActiveStatusCheck());
    }
}
