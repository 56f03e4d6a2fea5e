/*
 * Wraps one IsoPackage loaded from an XML field configuration and gives access to its fields by
 * id, given either as a string or as an int turned into its decimal string. Callers fill fields
 * with setBit or setBinaryBit, down to two nested levels of child fields, then call pack to turn
 * the package into bytes through IsoMsgFactory. unpack goes the other way, decoding a byte buffer
 * into the same package so that getBit and getBitBytes read the result. Every accessor shares the
 * single iosPackage, so values stay between messages until clean, a delete call or a config reload
 * removes them.
 */
package com.tormerix.packet8583.factory;

import android.content.Context;

import com.tormerix.log.LogUtil;
import com.tormerix.packet8583.exception.Packet8583Exception;
import com.tormerix.packet8583.model.IsoField;
import com.tormerix.packet8583.model.IsoPackage;
import com.tormerix.utils.BCDHelper;
import com.tormerix.utils.EncodeUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * All state lives in iosPackage with no synchronization, so one instance handles one message at a
 * time: set fields and pack, or unpack and then read.
 */
public class Iso8583Manager {
    /**
     * Kept so that later config reloads can build a new Xml8583Config with the same Context.
     */
    private Context context;

    /**
     * The field tree that every accessor reads and writes. Accessors check it for null and throw
     * Packet8583Exception, which covers a reader that returned no package.
     */
    private IsoPackage iosPackage = null;

    public Iso8583Manager(Context context) {
        this.context = context;
        // Reads the field layout at construction without touching the reader's ISO8583CONFIG tag,
        // so whatever tag Xml8583Config holds by default decides the layout.
        Xml8583Config myXmlReader = new Xml8583Config(context);
        iosPackage = myXmlReader.readXml8583Bean();
    }

    /**
     * Clears every field; variable-length fields also get their length reset.
     */
    public void clean() throws UnsupportedEncodingException {
        // Relies on IsoPackage being Iterable over its top-level IsoField entries; this loop
        // itself does not descend into getChild().
        for (IsoField newIsofield : iosPackage) {
            newIsofield.clear();
            // Only the LL and LLL variable-length kinds have their length zeroed, so a length left
            // by an earlier value does not carry into the next message; fixed-length kinds keep
            // the length from the config.
            switch (newIsofield.getIsoType()) {
                case LLVAR_NUMERIC:
                case LLVAR:
                case LLLVAR:
                case LLLTRACK:
                case LLTRACK:
                case LLLVAR_NUMERIC:
                case LLBINARY:
                case LLLBINARY:
                    newIsofield.setLength(0);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sets a top-level field by its id string, for example "4"; an id that is not in the package
     * is ignored silently rather than raising an error.
     */
    public void setBit(String feildId, String value) throws Packet8583Exception, UnsupportedEncodingException {
        if (iosPackage == null) {
            throw new Packet8583Exception("Failed to set the bit domain，Uninstantiated the Iso8583Manager administration class.");
        }
        IsoField isofield = iosPackage.getIsoField(feildId);
        if (isofield != null) {
            isofield.setValue(value);
        }
    }

    /**
     * Same as the String overload once the id is turned into its decimal string, so 35 looks up
     * "35".
     */
    public void setBit(int feildId, String value) throws Packet8583Exception, UnsupportedEncodingException {
        if (iosPackage == null) {
            throw new Packet8583Exception("Failed to set the bit domain，Uninstantiated the Iso8583Manager administration class.");
        }
        IsoField isofield = iosPackage.getIsoField(String.valueOf(feildId));
        if (isofield != null) {
            isofield.setValue(value);
        }
    }

    /**
     * Stores a one-character supplementaryCharacter on the field before its value. The length
     * check runs before the package check, so a null character throws NullPointerException even
     * when a package is loaded.
     */
    public void setBit(int feildId, String value, String supplementaryCharacter) throws Packet8583Exception,
            UnsupportedEncodingException {
        // Exactly one character is accepted: "0" or " " pass, while "" or "00" throw
        // Packet8583Exception.
        if (supplementaryCharacter.length() != 1) {
            throw new Packet8583Exception("supplementaryCharacter length is error, should 1");
        }
        if (iosPackage == null) {
            throw new Packet8583Exception("Failed to set the bit domain，Uninstantiated the Iso8583Manager administration class.");
        }
        IsoField isofield = iosPackage.getIsoField(String.valueOf(feildId));
        if (isofield != null) {
            // The character is stored before setValue runs, so anything that reads it while the
            // value is being set already sees the new one.
            isofield.setSupplementaryCharacter(supplementaryCharacter);
            isofield.setValue(value);
        }
    }

    /**
     * String-id twin of the overload above, with the same one-character rule and the same order of
     * checks.
     */
    public void setBit(String feildId, String value, String supplementaryCharacter) throws Packet8583Exception,
            UnsupportedEncodingException {
        if (supplementaryCharacter.length() != 1) {
            throw new Packet8583Exception("supplementaryCharacter length is error, should 1");
        }
        if (iosPackage == null) {
            throw new Packet8583Exception("Failed to set the bit domain，Uninstantiated the Iso8583Manager administration class.");
        }
        IsoField isofield = iosPackage.getIsoField(feildId);
        if (isofield != null) {
            isofield.setSupplementaryCharacter(supplementaryCharacter);
            isofield.setValue(value);
        }
    }

    /**
     * Only calls clear, without the setLength(0) that clean adds for variable-length kinds; an
     * unknown id does nothing.
     */
    public void deleteBit(String feildId) throws Packet8583Exception {
        if (iosPackage == null) {
            throw new Packet8583Exception("Delete bit domain failed，Uninstantiated the Iso8583Manager administration class.");
        }
        IsoField isofield = iosPackage.getIsoField(feildId);
        if (isofield != null) {
            isofield.clear();
        }
    }

    /**
     * Int-id form: the id becomes its decimal string, so 55 clears field "55".
     */
    public void deleteBit(int feildId) throws Packet8583Exception {
        if (iosPackage == null) {
            throw new Packet8583Exception("Delete bit domain failed，Uninstantiated the Iso8583Manager administration class.");
        }
        IsoField isofield = iosPackage.getIsoField(String.valueOf(feildId));
        if (isofield != null) {
            isofield.clear();
        }
    }

    /**
     * Stores raw bytes by passing them through EncodeUtil.binary and setting the string it
     * returns, the same setValue path that setBit uses.
     */
    public void setBinaryBit(int feildId, byte[] value) throws Packet8583Exception, UnsupportedEncodingException {
        if (iosPackage == null) {
            throw new Packet8583Exception(
                    "Failed to set the bit domain，Uninstantiated the Iso8583Manager administration class.");
        }
        IsoField isofield = iosPackage.getIsoField(String.valueOf(feildId));
        if (isofield != null) {
            isofield.setValue(EncodeUtil.binary(value));
        }
    }

    /**
     * String-id form of the binary setter; an unknown id is skipped without error.
     */
    public void setBinaryBit(String feildId, byte[] value) throws Packet8583Exception, UnsupportedEncodingException {
        if (iosPackage == null) {
            throw new Packet8583Exception(
                    "Failed to set the bit domain，Uninstantiated the Iso8583Manager administration class.");
        }
        IsoField isofield = iosPackage.getIsoField(feildId);
        if (isofield != null) {
            isofield.setValue(EncodeUtil.binary(value));
        }
    }

    /**
     * Returns null when the id is not in the package; otherwise it returns the field's string from
     * getValue.
     */
    public String getBit(String feildId) throws Packet8583Exception {
        if (iosPackage == null) {
            throw new Packet8583Exception("Gets the corresponding bit domain failure，Uninstantiated the Iso8583Manager administration class.");
        }
        IsoField isofield = iosPackage.getIsoField(feildId);
        return isofield == null ? null : isofield.getValue();
    }

    public String getBit(int feildId) throws Packet8583Exception {
        if (iosPackage == null) {
            throw new Packet8583Exception("Gets the corresponding bit domain failure，Uninstantiated the Iso8583Manager administration class.");
        }
        IsoField isofield = iosPackage.getIsoField(String.valueOf(feildId));
        return isofield == null ? null : isofield.getValue();
    }

    /**
     * Byte form of getBit, taken from getByteValue; it returns null for an unknown id.
     */
    public byte[] getBitBytes(String feildId) throws Packet8583Exception {
        if (iosPackage == null) {
            throw new Packet8583Exception("Gets the corresponding bit domain failure，Uninstantiated the Iso8583Manager administration class.");
        }
        IsoField isofield = iosPackage.getIsoField(feildId);
        return isofield == null ? null : isofield.getByteValue();
    }

    /**
     * Int-id form; the id is converted with String.valueOf before the lookup.
     */
    public byte[] getBitBytes(int feildId) throws Packet8583Exception {
        if (iosPackage == null) {
            throw new Packet8583Exception("Gets the corresponding bit domain failure，Uninstantiated the Iso8583Manager administration class.");
        }
        IsoField isofield = iosPackage.getIsoField(String.valueOf(feildId));
        return isofield == null ? null : isofield.getByteValue();
    }

    /**
     * The parent id must exist in the package, because its lookup result is used directly. A
     * missing parent throws NullPointerException, a parent without children throws
     * Packet8583Exception, and a missing child id is ignored.
     */
    public void setChildBit(String feildId, String childId, String value) throws Packet8583Exception,
            UnsupportedEncodingException {
        if (iosPackage == null) {
            throw new Packet8583Exception("Failed to set the bit domain，Uninstantiated the Iso8583Manager administration class.");
        }
        if (!iosPackage.getIsoField(feildId).ifHasChild()) {
            throw new Packet8583Exception("do not have child!");
        }
        // Looks the parent up again instead of reusing the earlier result; the child is then found
        // in the package that getChild returns.
        IsoField isofield = iosPackage.getIsoField(feildId).getChild().getIsoField(childId);
        if (isofield != null) {
            isofield.setValue(value);
        }
    }

    /**
     * Both ids become decimal strings, so the pair (62, 1) addresses child "1" under field "62".
     */
    public void setChildBit(int feildId, int childId, String value) throws Packet8583Exception,
            UnsupportedEncodingException {
        if (iosPackage == null) {
            throw new Packet8583Exception("Failed to set the bit domain，Uninstantiated the Iso8583Manager administration class.");
        }
        if (!iosPackage.getIsoField(String.valueOf(feildId)).ifHasChild()) {
            throw new Packet8583Exception("do not have child!");
        }
        IsoField isofield = iosPackage.getIsoField(String.valueOf(feildId)).getChild()
                .getIsoField(String.valueOf(childId));
        if (isofield != null) {
            isofield.setValue(value);
        }
    }

    /**
     * Clears one child field; the parent itself and its other children are left as they are.
     */
    public void deleteChildBit(String feildId, String childId) throws Packet8583Exception {
        if (iosPackage == null) {
            throw new Packet8583Exception("Delete bit domain failed，Uninstantiated the Iso8583Manager administration class.");
        }
        if (!iosPackage.getIsoField(feildId).ifHasChild()) {
            throw new Packet8583Exception("do not have child!");
        }
        IsoField isofield = iosPackage.getIsoField(feildId).getChild().getIsoField(childId);
        if (isofield != null) {
            isofield.clear();
        }
    }

    /**
     * Int-id form of deleteChildBit, with the same parent precondition.
     */
    public void deleteChildBit(int feildId, int childId) throws Packet8583Exception {
        if (iosPackage == null) {
            throw new Packet8583Exception("Delete bit domain failed，Uninstantiated the Iso8583Manager administration class.");
        }
        if (!iosPackage.getIsoField(String.valueOf(feildId)).ifHasChild()) {
            throw new Packet8583Exception("do not have child!");
        }
        IsoField isofield = iosPackage.getIsoField(String.valueOf(feildId)).getChild()
                .getIsoField(String.valueOf(childId));
        if (isofield != null) {
            isofield.clear();
        }
    }

    /**
     * Binary child setter: the bytes go through EncodeUtil.binary, as in setBinaryBit, after the
     * same parent and child checks.
     */
    public void setBinaryChildBit(String feildId, String childId, byte[] value) throws Packet8583Exception,
            UnsupportedEncodingException {
        if (iosPackage == null) {
            throw new Packet8583Exception(
                    "Failed to set the bit domain，Uninstantiated the Iso8583Manager administration class.");
        }
        if (!iosPackage.getIsoField(feildId).ifHasChild()) {
            throw new Packet8583Exception("do not have child!");
        }
        IsoField isofield = iosPackage.getIsoField(feildId).getChild().getIsoField(childId);
        if (isofield != null) {
            isofield.setValue(EncodeUtil.binary(value));
        }
    }

    /**
     * Int-id form; both ids are turned into decimal strings before the two lookups.
     */
    public void setBinaryChildBit(int feildId, int childId, byte[] value) throws Packet8583Exception,
            UnsupportedEncodingException {
        if (iosPackage == null) {
            throw new Packet8583Exception(
                    "Failed to set the bit domain，Uninstantiated the Iso8583Manager administration class.");
        }
        if (!iosPackage.getIsoField(String.valueOf(feildId)).ifHasChild()) {
            throw new Packet8583Exception("do not have child!");
        }
        IsoField isofield = iosPackage.getIsoField(String.valueOf(feildId)).getChild()
                .getIsoField(String.valueOf(childId));
        if (isofield != null) {
            isofield.setValue(EncodeUtil.binary(value));
        }
    }

    /**
     * Runs the same checks as setChildBit, and returns null only when the child id is missing
     * under a parent that has children.
     */
    public String getChildBit(String feildId, String childId) throws Packet8583Exception {
        if (iosPackage == null) {
            throw new Packet8583Exception("Gets the corresponding bit domain failure，Uninstantiated the Iso8583Manager administration class.");
        }
        if (!iosPackage.getIsoField(feildId).ifHasChild()) {
            throw new Packet8583Exception("do not have child!");
        }
        IsoField isofield = iosPackage.getIsoField(feildId).getChild().getIsoField(childId);
        return isofield == null ? null : isofield.getValue();
    }

    /**
     * Int-id form of getChildBit.
     */
    public String getChildBit(int feildId, int childId) throws Packet8583Exception {
        if (iosPackage == null) {
            throw new Packet8583Exception("Gets the corresponding bit domain failure，Uninstantiated the Iso8583Manager administration class.");
        }
        if (!iosPackage.getIsoField(String.valueOf(feildId)).ifHasChild()) {
            throw new Packet8583Exception("do not have child!");
        }
        IsoField isofield = iosPackage.getIsoField(String.valueOf(feildId)).getChild()
                .getIsoField(String.valueOf(childId));
        return isofield == null ? null : isofield.getValue();
    }

    /**
     * Returns the child's getByteValue result, or null when the child id is missing.
     */
    public byte[] getChildBitBytes(String feildId, String childId) throws Packet8583Exception {
        if (iosPackage == null) {
            throw new Packet8583Exception("Gets the corresponding bit domain failure，Uninstantiated the Iso8583Manager administration class.");
        }
        if (!iosPackage.getIsoField(feildId).ifHasChild()) {
            throw new Packet8583Exception("do not have child!");
        }
        IsoField isofield = iosPackage.getIsoField(feildId).getChild().getIsoField(childId);
        return isofield == null ? null : isofield.getByteValue();
    }

    /**
     * Int-id byte reader for a child field, with the same parent precondition.
     */
    public byte[] getChildBitBytes(int feildId, int childId) throws Packet8583Exception {
        if (iosPackage == null) {
            throw new Packet8583Exception("Gets the corresponding bit domain failure，Uninstantiated the Iso8583Manager administration class.");
        }
        if (!iosPackage.getIsoField(String.valueOf(feildId)).ifHasChild()) {
            throw new Packet8583Exception("do not have child!");
        }
        IsoField isofield = iosPackage.getIsoField(String.valueOf(feildId)).getChild()
                .getIsoField(String.valueOf(childId));
        return isofield == null ? null : isofield.getByteValue();
    }

    /**
     * Reaches two levels deep: field, then child, then grandchild. Both the parent and the child
     * must exist, since each lookup result is used before its ifHasChild check; only a missing
     * grandchild id is skipped quietly.
     */
    public void setGrandChildBit(int feildId, int childId, int grandId, String value) throws Packet8583Exception,
            UnsupportedEncodingException {
        if (iosPackage == null) {
            throw new Packet8583Exception("Failed to set the bit domain，Uninstantiated the Iso8583Manager administration class.");
        }
        if (!iosPackage.getIsoField(String.valueOf(feildId)).ifHasChild()) {
            throw new Packet8583Exception("do not have child!");
        }
        // The child must own a nested package itself; otherwise a Packet8583Exception reports the
        // missing grandchild level.
        if (!iosPackage.getIsoField(String.valueOf(feildId)).getChild().getIsoField(String.valueOf(childId))
                .ifHasChild()) {
            throw new Packet8583Exception("do not have grandchild!");
        }
        // Walks the whole chain again from the root, one getChild and getIsoField step per level;
        // for example (60, 2, 1) reaches "60", then "2", then "1".
        IsoField isofield = iosPackage.getIsoField(String.valueOf(feildId)).getChild()
                .getIsoField(String.valueOf(childId)).getChild().getIsoField(String.valueOf(grandId));
        if (isofield != null) {
            isofield.setValue(value);
        }
    }

    /**
     * String-id form with the same two-level walk and preconditions.
     */
    public void setGrandChildBit(String feildId, String childId, String grandId, String value)
            throws Packet8583Exception, UnsupportedEncodingException {
        if (iosPackage == null) {
            throw new Packet8583Exception("Failed to set the bit domain，Uninstantiated the Iso8583Manager administration class.");
        }
        if (!iosPackage.getIsoField(feildId).ifHasChild()) {
            throw new Packet8583Exception("do not have child!");
        }
        if (!iosPackage.getIsoField(feildId).getChild().getIsoField(childId).ifHasChild()) {
            throw new Packet8583Exception("do not have grandchild!");
        }
        IsoField isofield = iosPackage.getIsoField(feildId).getChild().getIsoField(childId).getChild()
                .getIsoField(grandId);
        if (isofield != null) {
            isofield.setValue(value);
        }
    }

    /**
     * Clears only the grandchild; the walk and the checks match those in setGrandChildBit.
     */
    public void deleteGrandChildBit(int feildId, int childId, int grandId) throws Packet8583Exception {
        if (iosPackage == null) {
            throw new Packet8583Exception("Delete bit domain failed，Uninstantiated the Iso8583Manager administration class.");
        }
        if (!iosPackage.getIsoField(String.valueOf(feildId)).ifHasChild()) {
            throw new Packet8583Exception("do not have child!");
        }
        if (!iosPackage.getIsoField(String.valueOf(feildId)).getChild().getIsoField(String.valueOf(childId))
                .ifHasChild()) {
            throw new Packet8583Exception("do not have grandchild!");
        }
        IsoField isofield = iosPackage.getIsoField(String.valueOf(feildId)).getChild()
                .getIsoField(String.valueOf(childId)).getChild().getIsoField(String.valueOf(grandId));
        if (isofield != null) {
            isofield.clear();
        }
    }

    /**
     * String-id form of deleteGrandChildBit.
     */
    public void deleteGrandChildBit(String feildId, String childId, String grandId) throws Packet8583Exception {
        if (iosPackage == null) {
            throw new Packet8583Exception("Delete bit domain failed，Uninstantiated the Iso8583Manager administration class.");
        }
        if (!iosPackage.getIsoField(feildId).ifHasChild()) {
            throw new Packet8583Exception("do not have child!");
        }
        if (!iosPackage.getIsoField(feildId).getChild().getIsoField(childId).ifHasChild()) {
            throw new Packet8583Exception("do not have grandchild!");
        }
        IsoField isofield = iosPackage.getIsoField(feildId).getChild().getIsoField(childId).getChild()
                .getIsoField(grandId);
        if (isofield != null) {
            isofield.clear();
        }
    }

    /**
     * The bytes go through EncodeUtil.binary before they are set on the grandchild.
     */
    public void setBinaryGrandChildBit(int feildId, int childId, int grandId, byte[] value) throws Packet8583Exception,
            UnsupportedEncodingException {
        if (iosPackage == null) {
            throw new Packet8583Exception(
                    "Failed to set the bit domain，Uninstantiated the Iso8583Manager administration class.");
        }
        if (!iosPackage.getIsoField(String.valueOf(feildId)).ifHasChild()) {
            throw new Packet8583Exception("do not have child!");
        }
        if (!iosPackage.getIsoField(String.valueOf(feildId)).getChild().getIsoField(String.valueOf(childId))
                .ifHasChild()) {
            throw new Packet8583Exception("do not have grandchild!");
        }
        IsoField isofield = iosPackage.getIsoField(String.valueOf(feildId)).getChild()
                .getIsoField(String.valueOf(childId)).getChild().getIsoField(String.valueOf(grandId));
        if (isofield != null) {
            isofield.setValue(EncodeUtil.binary(value));
        }
    }

    /**
     * String-id form of the binary grandchild setter.
     */
    public void setBinaryGrandChildBit(String feildId, String childId, String grandId, byte[] value)
            throws Packet8583Exception, UnsupportedEncodingException {
        if (iosPackage == null) {
            throw new Packet8583Exception(
                    "Failed to set the bit domain，Uninstantiated the Iso8583Manager administration class.");
        }
        if (!iosPackage.getIsoField(feildId).ifHasChild()) {
            throw new Packet8583Exception("do not have child!");
        }
        if (!iosPackage.getIsoField(feildId).getChild().getIsoField(childId).ifHasChild()) {
            throw new Packet8583Exception("do not have grandchild!");
        }
        IsoField isofield = iosPackage.getIsoField(feildId).getChild().getIsoField(childId).getChild()
                .getIsoField(grandId);
        if (isofield != null) {
            isofield.setValue(EncodeUtil.binary(value));
        }
    }

    /**
     * Returns null for a missing grandchild id under an existing parent and child; a missing
     * parent or child fails earlier with an exception.
     */
    public String getGrandChildBit(int feildId, int childId, int grandId) throws Packet8583Exception {
        if (iosPackage == null) {
            throw new Packet8583Exception("Gets the corresponding bit domain failure，Uninstantiated the Iso8583Manager administration class.");
        }
        if (!iosPackage.getIsoField(String.valueOf(feildId)).ifHasChild()) {
            throw new Packet8583Exception("do not have child!");
        }
        if (!iosPackage.getIsoField(String.valueOf(feildId)).getChild().getIsoField(String.valueOf(childId))
                .ifHasChild()) {
            throw new Packet8583Exception("do not have grandchild!");
        }
        IsoField isofield = iosPackage.getIsoField(String.valueOf(feildId)).getChild()
                .getIsoField(String.valueOf(childId)).getChild().getIsoField(String.valueOf(grandId));
        return isofield == null ? null : isofield.getValue();
    }

    /**
     * String-id form; the parent and the child must both exist, as in the setters.
     */
    public String getGrandChildBit(String feildId, String childId, String grandId) throws Packet8583Exception {
        if (iosPackage == null) {
            throw new Packet8583Exception("Gets the corresponding bit domain failure，Uninstantiated the Iso8583Manager administration class.");
        }
        if (!iosPackage.getIsoField(feildId).ifHasChild()) {
            throw new Packet8583Exception("do not have child!");
        }
        if (!iosPackage.getIsoField(feildId).getChild().getIsoField(childId).ifHasChild()) {
            throw new Packet8583Exception("do not have grandchild!");
        }
        IsoField isofield = iosPackage.getIsoField(feildId).getChild().getIsoField(childId).getChild()
                .getIsoField(grandId);
        return isofield == null ? null : isofield.getValue();
    }

    /**
     * Byte form of the grandchild reader, using getByteValue.
     */
    public byte[] getGrandChildBitBytes(int feildId, int childId, int grandId) throws Packet8583Exception {
        if (iosPackage == null) {
            throw new Packet8583Exception("Gets the corresponding bit domain failure，Uninstantiated the Iso8583Manager administration class.");
        }
        if (!iosPackage.getIsoField(String.valueOf(feildId)).ifHasChild()) {
            throw new Packet8583Exception("do not have child!");
        }
        if (!iosPackage.getIsoField(String.valueOf(feildId)).getChild().getIsoField(String.valueOf(childId))
                .ifHasChild()) {
            throw new Packet8583Exception("do not have grandchild!");
        }
        IsoField isofield = iosPackage.getIsoField(String.valueOf(feildId)).getChild()
                .getIsoField(String.valueOf(childId)).getChild().getIsoField(String.valueOf(grandId));
        return isofield == null ? null : isofield.getByteValue();
    }

    /**
     * String-id byte reader for a grandchild.
     */
    public byte[] getGrandChildBitBytes(String feildId, String childId, String grandId) throws Packet8583Exception {
        if (iosPackage == null) {
            throw new Packet8583Exception("Gets the corresponding bit domain failure，Uninstantiated the Iso8583Manager administration class.");
        }
        if (!iosPackage.getIsoField(feildId).ifHasChild()) {
            throw new Packet8583Exception("do not have child!");
        }
        if (!iosPackage.getIsoField(feildId).getChild().getIsoField(childId).ifHasChild()) {
            throw new Packet8583Exception("do not have grandchild!");
        }
        IsoField isofield = iosPackage.getIsoField(feildId).getChild().getIsoField(childId).getChild()
                .getIsoField(grandId);
        return isofield == null ? null : isofield.getByteValue();
    }

    /**
     * Encodes the current package through the shared IsoMsgFactory instance. Nothing here clears
     * the package around the pack call, so the next message must clean or delete the fields it
     * does not reuse.
     */
    public byte[] pack() throws Packet8583Exception, ClassNotFoundException, IOException {
        IsoMsgFactory msgFactory = IsoMsgFactory.getInstance();
        // The package's text is logged twice, once in each language, before packing; both lines
        // carry the same content.
        LogUtil.si(getClass(), LogUtil.LOG_8583, "组包时候的hashmap = " + iosPackage.toString());
        LogUtil.si(getClass(), LogUtil.LOG_8583, "The hashmap of the package time = " + iosPackage.toString());
        return msgFactory.pack(iosPackage);
    }

    /**
     * Decodes byPackBuf into the existing iosPackage in place, so the getters read the decoded
     * values afterwards; a null buffer fails at its length before any decoding starts.
     */
    public void unpack(byte[] byPackBuf) throws Exception {
        IsoMsgFactory msgFactory = IsoMsgFactory.getInstance();
        // Logs the raw input as a hex dump of its full length before decoding and the package
        // after it, so a failed unpack leaves only the input in the log.
        LogUtil.si(getClass(), LogUtil.LOG_8583,
                "解包数据为:" + BCDHelper.hex2DebugHexString(byPackBuf, byPackBuf.length));
        LogUtil.si(getClass(), LogUtil.LOG_8583,
                "Unpack data is:" + BCDHelper.hex2DebugHexString(byPackBuf, byPackBuf.length));
        msgFactory.unpack(byPackBuf, iosPackage);
        LogUtil.si(getClass(), LogUtil.LOG_8583, "Unpack the iosPackage data is:" + iosPackage.toString());
        LogUtil.si(getClass(), LogUtil.LOG_8583, "解包完iosPackage数据为:" + iosPackage.toString());
    }

    /**
     * Runs addBitmap on iosPackage first, then packs only the span between start and end through
     * the ranged pack overload. addBitmap is given the shared package itself, not a copy.
     */
    public byte[] getMacData(String start, String end) throws Packet8583Exception, ClassNotFoundException, IOException {
        IsoMsgFactory msgFactory = IsoMsgFactory.getInstance();
        msgFactory.addBitmap(iosPackage);
        return msgFactory.pack(iosPackage, start, end);
    }

    /**
     * Gives the same text that pack and unpack write to the log.
     */
    public String getBitString() {
        return iosPackage.toString();
    }

    /**
     * Loads another field layout by setting the reader's ISO8583CONFIG tag before reading. The new
     * package replaces iosPackage as a whole, so every value set earlier is lost.
     */
    public void Load8583XMLconfigByTag(String XML8583Tag) {
        Xml8583Config myXmlReader = new Xml8583Config(context);
        myXmlReader.ISO8583CONFIG = XML8583Tag;
        iosPackage = myXmlReader.readXml8583Bean();
    }

    public void restore8583XMLconfig() {
        Xml8583Config myXmlReader = new Xml8583Config(context);
        // Sets the tag back to "ISO8583Config" and reloads, which again discards all current
        // values.
        myXmlReader.ISO8583CONFIG = "ISO8583Config";
        iosPackage = myXmlReader.readXml8583Bean();
    }
}
