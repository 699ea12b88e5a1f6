package playercontrols;

public final class AudioTrackAdapter extends TrackResetAdapter {
    public AudioTrackAdapter(ControlsView controls) {
        super(controls, 17);
    }

    @Override
    public String label() {
        return controls.getResources().getString(2131951735);
    }
}
