/*
 * Holds one train result of a journey query, namely the nested TrainData, the departure and
 * arrival hours, both stations and the per-class price data, and exposes it to ksoap2 by positions
 * 0 to 6. getPropertyInfo names and types each position, getProperty and setProperty read and
 * write the matching field, and class info elements are appended to a list one by one as they
 * arrive. Two display helpers derive text from these fields: getPriceLabel picks a class's minimum
 * price or falls back to a status text from the train data, and getDurationText turns the two
 * HH:mm hours into an hours-and-minutes string. The selected flag sits outside the serialized
 * properties.
 */
package com.garsanor.renfehorarios.models;

import com.garsanor.renfehorarios.R;
import com.garsanor.renfehorarios.persistence.GarsanorTrenesAplication;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

public class TrainInfo implements KvmSerializable, Serializable {

	/**
	 * Fixes the Java serialization identity of this class; changing it makes earlier serialized
	 * instances unreadable.
	 */
	private static final long serialVersionUID = 7360029129591387031L;

	/**
	 * Used by getPropertyInfo as the namespace of the trainNew and classInfo elements.
	 */
	public static final String NAMESPACE = "http://out.trenes.bean.wsm.garsanor.com";
	public static final String TRAIN_INFO_NAME = "TrainInfo";

	private static final String TRAIN_NEW_KEY = "trainNew";
	private static final String ORIGIN_HOUR_KEY = "originHour";
	private static final String ARRIVAL_HOUR_KEY = "arrivalHour";
	private static final String ORIGIN_STATION_KEY = "originStation";
	private static final String ARRIVAL_STATION_KEY = "arrivalStation";
	private static final String CLASS_INFO_KEY = "classInfo";
	private static final String AVAILABLE_FOR_SALE_KEY = "availableForSale";

	public static final Class<TrainInfo> CLASS_REF = TrainInfo.class;

	/**
	 * Not one of the seven properties, so the SOAP layer never sends or fills it; it lives only in
	 * memory and in Java serialization.
	 */
	private boolean selected;
	private TrainData trainNew;
	private String originHour;
	private String arrivalHour ;
	private Station originStation ;
	private Station arrivalStation ;
	private List<TrainClassInfo> classInfos;
	private Boolean availableForSale;

	public TrainInfo() {
	}

	/**
	 * Builds the price text shown for this train. For example, if the classes' minimum prices have
	 * disponibilidad "NO" and then "SI", the loop stops at the second class and the label is that
	 * price's precio followed by " €". With no class list, the label comes from the TrainClassInfo
	 * created here.
	 */
	public CharSequence getPriceLabel() {
		TrainClassInfo classInfo = new TrainClassInfo();

		// Stops at the first class whose minimum price is flagged with "SI"; otherwise the last class is used
		if(this.classInfos != null){

			for(int i = 0 ; i < this.classInfos.size() ; i++){
				classInfo = this.classInfos.get(i);

				if(classInfo != null && classInfo.getMinorPrice() != null){
					if(classInfo.getMinorPrice().getDisponibilidad().equals("SI")){
						break;
					}
				}
			}
		}

		// If no class matched "SI", classInfo is the last entry in the list, and its price is
		// still shown when it has one.
		if(classInfo.getMinorPrice() != null){
			return  classInfo.getMinorPrice().getPrecio() + " €";
		}
		else{
			// Blocked is checked before completed, so a train flagged both ways shows the
			// not-available text.
			if(this.trainNew.getBlocked().equals("SI")){
				return GarsanorTrenesAplication.getInstance().getString(R.string.consulta_no_disp);
			}
			else if(this.trainNew.getCompleted().equals("SI")){
				return GarsanorTrenesAplication.getInstance().getString(R.string.consulta_completo);
			}
		}

		// Reached when there is no price and neither flag is "SI".
		return "--";
	}
	
	/**
	 * Computes the duration from the two hours. For example, "08:15" to "10:05" differ by 110
	 * minutes, midnight plus 110 minutes is 01:50, and the result is "1h 50m". An overnight trip
	 * wraps around the day: "23:30" to "01:10" is minus 22h 20m, which lands on 01:40 of the
	 * previous day, giving "1h 40m".
	 */
	public CharSequence getDurationText() {

		// Parsing "HH:mm" puts both times on the same date, so their difference holds only hours
		// and minutes.
		SimpleDateFormat df = new SimpleDateFormat("HH:mm");
		Calendar arrivalDate = Calendar.getInstance(Locale.getDefault());
		Calendar departureDate = Calendar.getInstance(Locale.getDefault());
		StringBuffer durationValue = new StringBuffer("");

		try {
			// With either hour missing, the empty buffer is returned.
			if(originHour != null && arrivalHour != null){
				departureDate.setTime(df.parse(originHour));
				arrivalDate.setTime(df.parse(arrivalHour));

				// Adds the difference to midnight so that the hour of day gives the duration
				Calendar dur = Calendar.getInstance(Locale.getDefault());
				dur.set(Calendar.HOUR_OF_DAY, 0);
				dur.set(Calendar.MINUTE, 0);
				// The cast to int holds because two parsed hours differ by less than a day, at
				// most 86,340,000 ms.
				dur.add(Calendar.MILLISECOND, (int) (arrivalDate.getTimeInMillis() - departureDate
						.getTimeInMillis()));


				durationValue.append(dur.get(Calendar.HOUR_OF_DAY));
				durationValue.append("h ");
				// Pads single-digit minutes, so "09:00" to "09:05" gives "0h 05m".
				if(dur.get(Calendar.MINUTE) >= 10){
					durationValue.append(dur.get(Calendar.MINUTE));
				}
				else{
					durationValue.append("0");
					durationValue.append(dur.get(Calendar.MINUTE));
				}

				durationValue.append("m");
			}

		} catch (ParseException e) {
			// Both hours are parsed before anything is appended, so a malformed hour leaves the
			// result empty.
			e.printStackTrace();
		}

		// Returned as the StringBuffer itself, which is a CharSequence.
		return durationValue;
	}	
	
	public String getArrivalHour() {
		return arrivalHour;
	}

	public Station getArrivalStation() {
		return arrivalStation;
	}

	public Boolean getAvailableForSale() {
		return availableForSale;
	}

	public List<TrainClassInfo> getClassInfos() {
		return classInfos;
	}

	public String getOriginHour() {
		return originHour;
	}

	public Station getOriginStation() {
		return originStation;
	}

	public TrainData getTrainNew() {
		return trainNew;
	}

	@Override
	public Object getProperty(int index) {
		// Uses the same numbering as getPropertyInfo and setProperty; any index outside 0 to 6
		// returns null.
		switch (index){
		case 0:
			return trainNew;
		case 1:
			return originHour;
		case 2:
			return arrivalHour;
		case 3:
			return originStation;
		case 4:
			return arrivalStation;
		case 5:
			return classInfos;
		case 6:
			return availableForSale;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Counts the positions 0 to 6 only; selected is left out on purpose so it is never
		// serialized.
		return 7;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		// trainNew and classInfo carry this class's namespace and complex types, while the two
		// stations use Station's type and no namespace; an unknown index leaves info unchanged.
		switch (index){
		case 0:
			info.type = TrainData.CLASS_TYPE;
			info.name = TRAIN_NEW_KEY;
			info.namespace = NAMESPACE;
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = ORIGIN_HOUR_KEY;
			info.namespace = null;
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = ARRIVAL_HOUR_KEY;
			info.namespace = null;
			break;
		case 3:
			info.type = Station.CLASS_TYPE;
			info.name = ORIGIN_STATION_KEY;
			info.namespace = null;
			break;
		case 4:
			info.type = Station.CLASS_TYPE;
			info.name = ARRIVAL_STATION_KEY;
			info.namespace = null;
			break;	
		case 5:
			info.type = TrainClassInfo.TYPE;
			info.name = CLASS_INFO_KEY;
			info.namespace = NAMESPACE;
			break;
		case 6:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = AVAILABLE_FOR_SALE_KEY;
			info.namespace = null;
			break;
		}
	}

	public boolean isSelected() {
		return selected;
	}

	public void setArrivalHour(String arrivalHour) {
		this.arrivalHour = arrivalHour;
	}

	public void setArrivalStation(Station arrivalStation) {
		this.arrivalStation = arrivalStation;
	}

	public void setAvailableForSale(Boolean availableForSale) {
		this.availableForSale = availableForSale;
	}

	public void setClassInfos(List<TrainClassInfo> classInfos) {
		this.classInfos = classInfos;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setOriginHour(String originHour) {
		this.originHour = originHour;
	}

	public void setOriginStation(Station originStation) {
		this.originStation = originStation;
	}

	@Override
	public void setProperty(int index, Object value) {
		// Each branch casts to the field's type, so those casts must match the types declared in
		// getPropertyInfo; indices outside 0 to 6 are ignored.
		switch (index){
		case 0:
			trainNew = (TrainData) value;
			break;
		case 1:
			originHour = (String) value;
			break;
		case 2:
			arrivalHour = (String) value;
			break;
		case 3:
			originStation = (Station) value;
			break;
		case 4:
			arrivalStation = (Station) value;
			break;
		case 5:
			// Each class info entry arrives separately and is appended to the list
			if( this.classInfos==null){
				classInfos = new ArrayList<TrainClassInfo>();
			}
			// Because it appends, entries received while a list is already set are added to it.
			classInfos.add ((TrainClassInfo) value);
			break;
		case 6:
			availableForSale = (Boolean) value;
			break;	
		}

	}

	public void setTrainNew(TrainData trainNew) {
		this.trainNew = trainNew;
	}
	
	/**
	 * Parameters follow the property order 0 to 6; selected keeps its default of false and the
	 * list is stored as passed.
	 */
	public TrainInfo(TrainData trainNew, String originHour,
					 String arrivalHour, Station originStation,
					 Station arrivalStation, List<TrainClassInfo> classInfos,
					 Boolean availableForSale) {
		super();
		this.trainNew = trainNew;
		this.originHour = originHour;
		this.arrivalHour = arrivalHour;
		this.originStation = originStation;
		this.arrivalStation = arrivalStation;
		this.classInfos = classInfos;
		this.availableForSale = availableForSale;
	}

}
