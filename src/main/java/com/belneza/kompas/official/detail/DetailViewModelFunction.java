/*
 * Serves as one callback class with two roles, chosen by constructor parameter order. (ArrayList,
 * DetailViewModel) sets kind 0: invoke treats its argument as a List and calls onItemsLoaded.
 * (DetailViewModel, ArrayList) sets kind 1: invoke casts the argument to ApiCallFailureLogger and
 * calls onItemsFailure. Both roles share the captured list and view model.
 */
package com.belneza.kompas.official.detail;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import unnamed.ApiCallFailureLogger;

public final class DetailViewModelFunction implements Function1 {
    public final int kind;
    public final ArrayList items;
    public final DetailViewModel viewModel;

    public DetailViewModelFunction(ArrayList arrayList, DetailViewModel detailViewModel) {
        this.kind = 0;
        this.items = arrayList;
        this.viewModel = detailViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        ArrayList arrayList = this.items;
        DetailViewModel detailViewModel = this.viewModel;
        switch (i) {
            case 0:
                return DetailViewModel$update$1.onItemsLoaded(arrayList, detailViewModel, (List) obj);
            default:
                return DetailViewModel$update$1.onItemsFailure(detailViewModel, arrayList, (ApiCallFailureLogger) obj);
        }
    }

    /**
     * The swapped parameter order is the only thing that selects kind 1, so the two signatures
     * must stay distinct.
     */
    public DetailViewModelFunction(DetailViewModel detailViewModel, ArrayList arrayList) {
        this.kind = 1;
        this.viewModel = detailViewModel;
        this.items = arrayList;
    }
}
