/*
 * Declares the asynchronous train-data operations and the request codes that tag each operation's
 * outcome in ServiceCallback.
 */
package com.garsanor.renfehorarios.servicios;

import com.garsanor.renfehorarios.models.PunctualityTrainInBean;
import com.garsanor.renfehorarios.models.RouteTrainInBean;
import com.garsanor.renfehorarios.models.TrainListRequest;
import com.garsanor.renfehorarios.models.TrainStationInBean;

public interface TrainService {
	/**
	 * TrainServiceImpl's SOAP switch handles codes 0 to 3; NOTICES is served by a separate HTTP
	 * task.
	 */
	int STATIONS=0;
	int TRAIN_LIST=1;
	int ROUTE=2;
	int PUNCTUALITY=3;
	int NOTICES = 4;

	void loadNotices();
	void getPunctuality(PunctualityTrainInBean request);
	void getStations(TrainStationInBean request) throws Exception;
	void getRoute(RouteTrainInBean request);
	void getTrainList(TrainListRequest request);

}
