/*
 * Holds one train's data as returned by a SOAP service and lets ksoap2 read and fill it by
 * position. The three index methods share one numbering from 0 to 15: getPropertyInfo gives each
 * position its element name, type and namespace, getProperty and setProperty read and write the
 * matching field, and getPropertyCount bounds the range the serializer walks. Text information
 * elements are collected into a list one at a time as setProperty receives them. The isBlocked,
 * isCompleted and isTravelException helpers turn the raw string flags into booleans by comparing
 * them with "SI".
 */
package com.garsanor.renfehorarios.models;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class TrainData implements Serializable, KvmSerializable {
    /**
     * Fixes the Java serialization identity of this class; changing it makes instances serialized
     * before the change unreadable.
     */
    private static final long serialVersionUID = -7977410751856609472L;

    /**
     * Public so code outside this class can refer to this type's namespace and element name;
     * nothing in this class reads either of them.
     */
    public static final String NAMESPACE = "http://out.trenes.bean.wsm.garsanor.com";
    public static final String TRAIN_DATA_NAME = "TrainData";

    /**
     * Element names used only by getPropertyInfo. ksoap2 pairs incoming elements with positions by
     * these names, so a name that differs from the incoming element, including the spelling
     * availablesSeats, leaves that field unset.
     */
    private static final String TRAIN_CODE_KEY = "trainCode";
    private static final String TRAIN_DESC_KEY = "trainDesc";
    private static final String DEPARTURE_HOUR_KEY = "departureHour";
    private static final String ARRIVAL_HOUR_KEY = "arrivalHour";
    private static final String AVAILABLE_SEATS_KEY = "availablesSeats";
    private static final String CLASS_CODE_KEY = "classCode";
    private static final String CLASS_DESC_KEY = "classDesc";
    private static final String ARRAY_TEXT_INFO_KEY = "arrayTextInformation";
    private static final String OPERATOR_CODE_KEY = "operatorCode";
    private static final String PRODUCT_CODE_KEY = "productCode";
    private static final String TRAIN_GROUP_CODE_KEY = "trainGroupCodeForm";
    private static final String BLOCKED_KEY = "blocked";
    private static final String COMPLETED_KEY = "completed";
    private static final String TRAVEL_EXCEPTION_KEY = "travelException";
    private static final String AVAILABLE_FOR_SALE_KEY = "availableForSale";
    private static final String MESSAGE_OPERATOR_LC_KEY = "messageOperatorLc";


    /**
     * TrainInfo passes this as the property type of its trainNew element.
     */
    public static final Class<TrainData> CLASS_TYPE = TrainData.class;

    /**
     * Declaration order has no effect on the wire; what counts is the index order fixed in
     * getProperty, getPropertyInfo and setProperty.
     */
    private String trainCode;
    private String trainDesc;
    private String departureHour;
    private String arrivalHour;
    /**
     * Boxed so it can stay null when no value arrived; setProperty casts the incoming value to
     * Integer.
     */
    private Integer availablesSeats;
    private String classCode;
    private String classDesc;

    /**
     * Null until the first element arrives at index 7 or a whole list is passed in through the
     * setter or the full constructor.
     */
    private List<TextInformation> arrayTextInformation;
    private String operatorCode;
    private String productCode;

    private String trainGroupCodeForm;
    /**
     * Kept as the raw strings; the is methods below read them as flags that are true only for an
     * exact "SI".
     */
    private String blocked;
    private String completed;
    private String travelException;
    /**
     * Boxed, so null means no value, which differs from false.
     */
    private Boolean availableForSale;
    private String messageOperatorLc;

    /**
     * Leaves every field null so the parser can create an instance and then fill it through
     * setProperty.
     */
    public TrainData() {
    }

    public void setBlocked(String blocked) {
        this.blocked = blocked;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public void setClassDesc(String classDesc) {
        this.classDesc = classDesc;
    }

    public void setCompleted(String completed) {
        this.completed = completed;
    }

    public void setDepartureHour(String departureHour) {
        this.departureHour = departureHour;
    }

    public void setMessageOperatorLc(String messageOperatorLc) {
        this.messageOperatorLc = messageOperatorLc;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setTrainCode(String trainCode) {
        this.trainCode = trainCode;
    }

    public void setTrainDesc(String trainDesc) {
        this.trainDesc = trainDesc;
    }

    public void setTrainGroupCodeForm(String trainGroupCodeForm) {
        this.trainGroupCodeForm = trainGroupCodeForm;
    }

    public void setTravelException(String travelException) {
        this.travelException = travelException;
    }

    public List<TextInformation> getArrayTextInformation() {
        return arrayTextInformation;
    }

    public String getArrivalHour() {
        return arrivalHour;
    }

    public Boolean getAvailableForSale() {
        return availableForSale;
    }

    public Integer getAvailablesSeats() {
        return availablesSeats;
    }

    public String getBlocked() {
        return blocked;
    }

    public String getClassCode() {
        return classCode;
    }

    public String getClassDesc() {
        return classDesc;
    }

    /**
     * Returns the field at one position, using the same numbering as getPropertyInfo and
     * setProperty; index 7 returns the whole list, not a single entry.
     */
    @Override
    public Object getProperty(int index) {
        switch (index){
            case 0:
                return trainCode;
            case 1:
                return trainDesc;
            case 2:
                return departureHour;
            case 3:
                return arrivalHour;
            case 4:
                return availablesSeats;
            case 5:
                return classCode;
            case 6:
                return classDesc;
            case 7:
                return arrayTextInformation;
            case 8:
                return operatorCode;
            case 9:
                return productCode;
            case 10:
                return trainGroupCodeForm;
            case 11:
                return blocked;
            case 12:
                return completed;
            case 13:
                return travelException;
            case 14:
                return availableForSale;
            case 15:
                return messageOperatorLc;

        }

        // Any index outside 0 to 15 yields null rather than an exception.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of positions handled in the three index methods; the serializer
        // asks about indices 0 up to this value minus one, so a new field needs a new case in each
        // method and a larger count here.
        return 16;
    }

    @Override
    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {

        // Fills the caller's info object for one position; every simple field gets a null
        // namespace, and an unknown index leaves info as it was.
        switch (index){
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = TRAIN_CODE_KEY;
                info.namespace = null;
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = TRAIN_DESC_KEY;
                info.namespace = null;
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = DEPARTURE_HOUR_KEY;
                info.namespace = null;
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = ARRIVAL_HOUR_KEY;
                info.namespace = null;
                break;
            case 4:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = AVAILABLE_SEATS_KEY;
                info.namespace = null;
                break;
            case 5:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = CLASS_CODE_KEY;
                info.namespace = null;
                break;
            case 6:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = CLASS_DESC_KEY;
                info.namespace = null;
                break;
            case 7:
                // The only entry with a complex type and its own namespace, so each text
                // information element is parsed into a TextInformation before setProperty appends
                // it.
                info.type = TextInformation.CLASS_TYPE;
                info.name = ARRAY_TEXT_INFO_KEY;
                info.namespace = "http://auxiliar.bean.wsm.garsanor.com";
                break;
            case 8:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = OPERATOR_CODE_KEY;
                info.namespace = null;
                break;
            case 9:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = PRODUCT_CODE_KEY;
                info.namespace = null;
                break;
            case 10:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = TRAIN_GROUP_CODE_KEY;
                info.namespace = null;
                break;
            case 11:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = BLOCKED_KEY;
                info.namespace = null;
                break;
            case 12:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = COMPLETED_KEY;
                info.namespace = null;
                break;
            case 13:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = TRAVEL_EXCEPTION_KEY;
                info.namespace = null;
                break;
            case 14:
                // Declared Boolean so the value handed to setProperty at index 14 matches its
                // Boolean cast.
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = AVAILABLE_FOR_SALE_KEY;
                info.namespace = null;
                break;
            case 15:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = MESSAGE_OPERATOR_LC_KEY;
                info.namespace = null;
                break;
        }

    }

    public String getCompleted() {
        return completed;
    }

    public String getDepartureHour() {
        return departureHour;
    }

    public String getMessageOperatorLc() {
        return messageOperatorLc;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getTrainCode() {
        return trainCode;
    }

    public String getTrainDesc() {
        return trainDesc;
    }

    public String getTrainGroupCodeForm() {
        return trainGroupCodeForm;
    }

    public String getTravelException() {
        return travelException;
    }

    public boolean isBlocked() {
        if(this.getBlocked() != null){
            // Case-sensitive, so "si" or "S" count as not blocked; a null flag also returns false
            // just below.
            return this.getBlocked().equals("SI");
        }

        return false;
    }

    @Override
    public void setProperty(int index, Object value) {
        // Each branch casts to the field's type, so the types declared in getPropertyInfo must
        // match these casts or a ClassCastException follows; indices outside 0 to 15 are ignored.
        switch (index){
            case 0:
                trainCode = (String) value;
                break;
            case 1:
                trainDesc = (String) value;
                break;
            case 2:
                departureHour = (String) value;
                break;
            case 3:
                arrivalHour = (String) value;
                break;
            case 4:
                availablesSeats = (Integer) value;
                break;
            case 5:
                classCode = (String) value;
                break;
            case 6:
                classDesc = (String) value;
                break;
            case 7:
                // Each text information entry arrives separately and is appended to the list
                if(arrayTextInformation == null){
                    arrayTextInformation = new ArrayList<TextInformation>();
                }

                // Because it appends, calling this again on an object whose list is already filled
                // adds to that list instead of replacing it.
                arrayTextInformation.add((TextInformation) value);
                break;
            case 8:
                operatorCode = (String) value;
                break;
            case 9:
                productCode = (String) value;
                break;
            case 10:
                trainGroupCodeForm = (String) value;
                break;
            case 11:
                blocked = (String) value;
                break;
            case 12:
                completed = (String) value;
                break;
            case 13:
                travelException = (String) value;
                break;
            case 14:
                availableForSale = (Boolean) value;
                break;
            case 15:
                messageOperatorLc = (String) value;
                break;
        }

    }

    public boolean isCompleted() {
        if(this.getCompleted() != null){
            // Same rule as isBlocked: only an exact "SI" is true, and null is false.
            return this.getCompleted().equals("SI");
        }

        return false;
    }

    public boolean isTravelException() {
        // Same rule as isBlocked: only an exact "SI" is true, and null is false.
        if(this.getTravelException() != null){
            return this.getTravelException().equals("SI");
        }

        return false;
    }

    public void setArrayTextInformation(List<TextInformation> arrayTextInformation) {
        // Stores the given list itself, so a later setProperty at index 7 appends to the caller's
        // list.
        this.arrayTextInformation = arrayTextInformation;
    }

    public void setArrivalHour(String arrivalHour) {
        this.arrivalHour = arrivalHour;
    }

    public void setAvailableForSale(Boolean availableForSale) {
        this.availableForSale = availableForSale;
    }

    public void setAvailablesSeats(Integer availablesSeats) {
        this.availablesSeats = availablesSeats;
    }

    /**
     * Sets every field at once, with parameters in the same order as the property indices 0 to 15;
     * the list is stored as passed.
     */
    public TrainData(String trainCode, String trainDesc,
                     String departureHour, String arrivalHour,
                     Integer availablesSeats, String classCode, String classDesc,
                     List<TextInformation> arrayTextInformation, String operatorCode,
                     String productCode, String trainGroupCodeForm, String blocked,
                     String completed, String travelException, Boolean availableForSale,
                     String messageOperatorLc) {
        super();
        this.trainCode = trainCode;
        this.trainDesc = trainDesc;
        this.departureHour = departureHour;
        this.arrivalHour = arrivalHour;
        this.availablesSeats = availablesSeats;
        this.classCode = classCode;
        this.classDesc = classDesc;
        this.arrayTextInformation = arrayTextInformation;
        this.operatorCode = operatorCode;
        this.productCode = productCode;
        this.trainGroupCodeForm = trainGroupCodeForm;
        this.blocked = blocked;
        this.completed = completed;
        this.travelException = travelException;
        this.availableForSale = availableForSale;
        this.messageOperatorLc = messageOperatorLc;
    }

}
