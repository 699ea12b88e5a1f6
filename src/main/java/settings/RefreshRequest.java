package settings;

import androidx.fragment.app.t_2;

public final class RefreshRequest {
    public final t_2 fragment;
    public final int fragment_code;

    public RefreshRequest(t_2 fragment, int fragment_code) {
        this.fragment = fragment;
        this.fragment_code = fragment_code;
    }
}
