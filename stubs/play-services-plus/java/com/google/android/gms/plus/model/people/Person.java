// Stand-in for Google+'s Person (play-services-plus is not served): the profile fields the legacy login reads.
package com.google.android.gms.plus.model.people;

import com.google.android.gms.common.data.Freezable;

public interface Person extends Freezable<Person> {
    String getId();

    String getDisplayName();

    Name getName();

    int getGender();

    String getUrl();

    Image getImage();

    interface Name {
    }

    interface Image {
        String getUrl();
    }
}
