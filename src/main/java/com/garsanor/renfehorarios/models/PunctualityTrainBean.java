/*
 * Describes one train's punctuality record as twelve string fields, exchanged with ksoap2 through
 * indices 0 to 11. The index order in getProperty, getPropertyInfo and setProperty follows the
 * alphabetical order of the keys, from delay at 0 to wayStationDes at 11. All three methods and
 * getPropertyCount must stay in step. PunctualityBean uses CLASS as the element type for its
 * arrivals and outputs lists, and only the two station descriptions get extra handling, going
 * through FragmentTransactionHelper.formatText when set by index.
 */
package com.garsanor.renfehorarios.models;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

import com.garsanor.renfehorarios.util.FragmentTransactionHelper;

public class PunctualityTrainBean implements Serializable,KvmSerializable{

	private static final long serialVersionUID = 4156107754675798047L;

	public static final String NAMESPACE = "http://out.situaciontrenes.bean.wsm.garsanor.com";

	public static final String TYPE_NAME = "PunctualityTrainBean";

	private static final String DELAY_KEY = "delay";

	private static final String ORIG_DATE_KEY = "origDate";
	
	private static final String ORIG_STATION_CODE_KEY = "origStationCode";

	private static final String ORIG_STATION_DES_KEY = "origStationDes";

	private static final String PROG_TIME_KEY = "progTime";

	private static final String REAL_TIME_KEY = "realTime";

	private static final String TRAIN_CODE_KEY = "trainCode";

	private static final String TRAIN_COMB_CODE_KEY = "trainCombCode";

	private static final String TRAIN_COMB_DES_KEY = "trainCombDes";

	private static final String TRAIN_DES_KEY = "trainDes";

	private static final String WAY_STATION_CODE_KEY = "wayStationCode";

	private static final String WAY_STATION_DES_KEY = "wayStationDes";

	/**
	 * Referenced by PunctualityBean.getPropertyInfo as the type of each arrivals and outputs
	 * element.
	 */
	public static final Class<PunctualityTrainBean> CLASS = PunctualityTrainBean.class;

	/**
	 * Kept as the string received; nothing here parses it as a number.
	 */
	private String delay;

	private String origDate;

	private String origStationCode;

	private String origStationDes;

	private String progTime;

	private String realTime;

	private String trainCode;

	private String trainCombCode;

	private String trainCombDes;

	private String trainDes;

	private String wayStationCode;

	private String wayStationDes;

	/**
	 * Leaves every field null; during parsing they are filled afterwards through setProperty.
	 */
	public PunctualityTrainBean() {
		super();
	}

	public String getDelay() {
		return delay;
	}

	public String getOrigDate() {
		return origDate;
	}

	public String getOrigStationCode() {
		return origStationCode;
	}

	public String getOrigStationDes() {
		return origStationDes;
	}

	public String getProgTime() {
		return progTime;
	}

	public String getRealTime() {
		return realTime;
	}

	public String getTrainCode() {
		return trainCode;
	}

	public String getTrainCombCode() {
		return trainCombCode;
	}

	public String getTrainCombDes() {
		return trainCombDes;
	}

	public String getTrainDes() {
		return trainDes;
	}

	public String getWayStationCode() {
		return wayStationCode;
	}

	public String getWayStationDes() {
		return wayStationDes;
	}

	@Override
	public Object getProperty(int index) {
		Object res = null;
		// Indices map as 0 delay, 1 origDate, 2 origStationCode, 3 origStationDes, 4 progTime, 5
		// realTime, 6 trainCode, 7 trainCombCode, 8 trainCombDes, 9 trainDes, 10 wayStationCode
		// and 11 wayStationDes; anything else gives null.
		switch (index) {
		case 0:
			res = delay;
			break;
		case 1:
			res = origDate;
			break;
		case 2:
			res = origStationCode;
			break;
		case 3:
			res = origStationDes;
			break;
		case 4:
			res = progTime;
			break;
		case 5:
			res = realTime;
			break;
		case 6:
			res = trainCode;
			break;
		case 7:
			res = trainCombCode;
			break;
		case 8:
			res = trainCombDes;
			break;
		case 9:
			res = trainDes;
			break;
		case 10:
			res = wayStationCode;
			break;
		case 11:
			res = wayStationDes;
			break;
		default:
			break;
		}
		return res;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {

		// Every property is declared as a string in NAMESPACE; an index outside 0 to 11 leaves
		// info unchanged.
		switch (index) {
		case 0:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = DELAY_KEY;
			info.namespace = NAMESPACE;
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = ORIG_DATE_KEY;
			info.namespace = NAMESPACE;
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = ORIG_STATION_CODE_KEY;
			info.namespace = NAMESPACE;
			break;
		case 3:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = ORIG_STATION_DES_KEY;
			info.namespace = NAMESPACE;
			break;
		case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = PROG_TIME_KEY;
			info.namespace = NAMESPACE;
			break;
		case 5:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = REAL_TIME_KEY;
			info.namespace = NAMESPACE;
			break;
		case 6:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = TRAIN_CODE_KEY;
			info.namespace = NAMESPACE;
			break;
		case 7:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = TRAIN_COMB_CODE_KEY;
			info.namespace = NAMESPACE;
			break;
		case 8:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = TRAIN_COMB_DES_KEY;
			info.namespace = NAMESPACE;
			break;
		case 9:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = TRAIN_DES_KEY;
			info.namespace = NAMESPACE;
			break;
		case 10:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = WAY_STATION_CODE_KEY;
			info.namespace = NAMESPACE;
			break;
		case 11:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = WAY_STATION_DES_KEY;
			info.namespace = NAMESPACE;
			break;
		}

	}

	/** {@inheritDoc} */
	@Override
	public int getPropertyCount() {
		// Must equal the twelve cases handled by the three index methods; a mismatch would make
		// the serializer read indices that return null or leave info unset.
		return 12;
	}

	/* Bean Methods */

	public void setDelay(String delay) {
		this.delay = delay;
	}

	public void setOrigDate(String origDate) {
		this.origDate = origDate;
	}

	public void setOrigStationCode(String origStationCode) {
		this.origStationCode = origStationCode;
	}

	public void setOrigStationDes(String origStationDes) {
		this.origStationDes = origStationDes;
	}

	public void setProgTime(String progTime) {
		this.progTime = progTime;
	}

	public void setRealTime(String realTime) {
		this.realTime = realTime;
	}

	/** {@inheritDoc} */
	@Override
	public void setProperty(int index, Object value) {
		// Each value is cast to String, so a non-string value throws ClassCastException; unknown
		// indices are ignored.
		switch (index) {
		case 0:
			delay = (String) value;
			break;
		case 1:
			origDate = (String) value;
			break;
		case 2:
			origStationCode = (String) value;
			break;
		case 3:
			// station descriptions are passed through the text formatter
			origStationDes = value != null ? FragmentTransactionHelper.formatText((String) value)
					: (String) value;
			break;
		case 4:
			progTime = (String) value;
			break;
		case 5:
			realTime = (String) value;
			break;
		case 6:
			trainCode = (String) value;
			break;
		case 7:
			trainCombCode = (String) value;
			break;
		case 8:
			trainCombDes = (String) value;
			break;
		case 9:
			trainDes = (String) value;
			break;
		case 10:
			wayStationCode = (String) value;
			break;
		case 11:
			// Handled the same way as origStationDes: non-null text is formatted and null is kept,
			// while setWayStationDes bypasses the formatting.
			wayStationDes = value != null ? FragmentTransactionHelper.formatText((String) value)
					: (String) value;
			break;
		default:
			break;
		}
	}

	public void setTrainDes(String trainDes) {
		this.trainDes = trainDes;
	}

	public void setTrainCode(String trainCode) {
		this.trainCode = trainCode;
	}

	public void setTrainCombCode(String trainCombCode) {
		this.trainCombCode = trainCombCode;
	}

	public void setTrainCombDes(String trainCombDes) {
		this.trainCombDes = trainCombDes;
	}

	public void setWayStationCode(String wayStationCode) {
		this.wayStationCode = wayStationCode;
	}

	public void setWayStationDes(String wayStationDes) {
		this.wayStationDes = wayStationDes;
	}

	/**
	 * The parameter order differs from the property index order, starting with trainCode and
	 * trainDes rather than delay, so arguments must be matched by name, not by index. Descriptions
	 * passed here are stored unformatted.
	 */
	public PunctualityTrainBean(String trainCode, String trainDes,
			String origDate, String progTime, String delay, String realTime,
			String trainCombCode, String trainCombDes, String origStationCode,
			String origStationDes, String wayStationCode, String wayStationDes) {
		super();
		this.trainCode = trainCode;
		this.trainDes = trainDes;
		this.origDate = origDate;
		this.progTime = progTime;
		this.delay = delay;
		this.realTime = realTime;
		this.trainCombCode = trainCombCode;
		this.trainCombDes = trainCombDes;
		this.origStationCode = origStationCode;
		this.origStationDes = origStationDes;
		this.wayStationCode = wayStationCode;
		this.wayStationDes = wayStationDes;
	}

}
