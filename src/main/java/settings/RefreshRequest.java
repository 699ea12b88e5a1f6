package settings;

import androidx.fragment.app.Fragment;

public final class RefreshRequest {
    public final Fragment fragment;
    public final int fragment_code;

    public RefreshRequest(Fragment fragment, int fragment_code) {
        this.fragment = fragment;
        this.fragment_code = fragment_code;
    }
}
