// Stand-in for Google+'s People API (play-services-plus is not served): the members the legacy login reads.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.plus.model.people.Person;

public interface People {
    PendingResult<LoadPeopleResult> load(GoogleApiClient googleApiClient, String... personIds);

    interface LoadPeopleResult extends Result, Releasable {
        PersonBuffer getPersonBuffer();
    }

    interface PersonBuffer {
        Person get(int position);

        int getCount();
    }
}
