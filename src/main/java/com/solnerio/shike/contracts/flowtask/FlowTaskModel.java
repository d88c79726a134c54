/*
 * Implements the flow-task model by sending the encoded parameter to the person API's
 * getLiulangList endpoint.
 */
package com.solnerio.shike.contracts.flowtask;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class FlowTaskModel implements FlowTaskContracts.FlowTaskModel{
    @Override
    public Observable<String> flowTaskData(String parameter) {
        return RetrofitManager.getInstance().getPersonApi().getLiulangList(parameter);
    }
}
