package app.detail;

public class DetailFragment extends androidx.fragment.app.Fragment {
}
