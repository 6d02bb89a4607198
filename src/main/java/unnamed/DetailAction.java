package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.belneza.kompas.official.R;

import java.util.HashMap;

/**
 * Navigation directions to the article screen: the article's guid and the page it is opened from
 * (sent as "origin"). hideNavbar is not set here, so the article screen's own default applies.
 */
public final class DetailAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    public DetailAction(String guid, String origin) {
        if (guid == null) {
            Errors.fail("Argument \"guid\" is marked as non-null but was passed a null value.");
            throw null;
        }
        this.arguments.put("guid", guid);
        if (origin == null) {
            Errors.fail("Argument \"origin\" is marked as non-null but was passed a null value.");
            throw null;
        }
        this.arguments.put("origin", origin);
    }

    public final String getGuid() {
        return ((String)this.arguments.get("guid"));
    }

    public final String getOrigin() {
        return ((String)this.arguments.get("origin"));
    }

    @Override
    public final int getActionId() {
        return R.id.navigateToDetail;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if(this.arguments.containsKey("guid")) {
            bundle.putString("guid", ((String)this.arguments.get("guid")));
        }

        if(this.arguments.containsKey("origin")) {
            bundle.putString("origin", ((String)this.arguments.get("origin")));
        }

        return bundle;
    }
}
