/*
 * Groups two lists of PunctualityTrainBean for ksoap2 mapping: arrivals at index 0 and outputs at
 * index 1. Both are typed by PunctualityTrainBean.CLASS and qualified with NAMESPACE. While a
 * message is parsed, setProperty appends one train per call to the list for its index and creates
 * each list lazily. A list that receives no elements therefore stays null rather than empty.
 */
package com.garsanor.renfehorarios.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class PunctualityBean implements Serializable, KvmSerializable{

	private static final long serialVersionUID = 4302953533161763422L;
	
	public static final String NAMESPACE = "http://out.situaciontrenes.bean.wsm.garsanor.com";

	public static final String TYPE_NAME = "PunctualityBean";

	private static final String ARRIVALS_KEY = "arrivals";
	
	private static final String OUTPUTS_KEY = "outputs";
	
	public static final Class<PunctualityBean> CLASS = PunctualityBean.class;
	
	private List<PunctualityTrainBean> arrivals;
	
	private List<PunctualityTrainBean> outputs;
	
	public PunctualityBean() {
		super();
	}

	public List<PunctualityTrainBean> getArrivals() {
		return arrivals;
	}

	public List<PunctualityTrainBean> getOutputs() {
		return outputs;
	}

	public void setArrivals(List<PunctualityTrainBean> arrivals) {
		this.arrivals = arrivals;
	}

	public void setOutputs(List<PunctualityTrainBean> outputs) {
		this.outputs = outputs;
	}
	
	@Override
	public Object getProperty(int index) {
		// Returns the whole list, which may be null if nothing was set; indices other than 0 and 1
		// give null.
		Object res = null;
		switch (index) {
		case 0:
			res = arrivals;
			break;
		case 1:
			res = outputs;
			break;
		default:
			break;
		}
		return res;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties,
			PropertyInfo info) {

		switch (index) {
		case 0:
			info.type = PunctualityTrainBean.CLASS;
			info.name = ARRIVALS_KEY;
			info.namespace = NAMESPACE;
			break;
		case 1:
			info.type = PunctualityTrainBean.CLASS;
			info.name = OUTPUTS_KEY;
			info.namespace = NAMESPACE;
			break;
		}
	}

	/** {@inheritDoc} */
	@Override
	public int getPropertyCount() {
		return 2;
	}

	/** {@inheritDoc} */
	@Override
	public void setProperty(int index, Object value) {
		// list elements are delivered one at a time
		switch (index) {
		case 0:
			// Creating the list on the first element means repeated calls for the same index add
			// to it instead of replacing it; three arrival elements leave arrivals with size 3.
			if (arrivals == null) {
				arrivals = new ArrayList<PunctualityTrainBean>();
			}
			arrivals.add((PunctualityTrainBean) value);
			break;
		case 1:
			if (outputs == null) {
				outputs = new ArrayList<PunctualityTrainBean>();
			}
			outputs.add((PunctualityTrainBean) value);
			break;
		default:
			break;
		}
	}

	public PunctualityBean(List<PunctualityTrainBean> arrivals,
			List<PunctualityTrainBean> outputs) {
		super();
		this.arrivals = arrivals;
		this.outputs = outputs;
	}
	
}
