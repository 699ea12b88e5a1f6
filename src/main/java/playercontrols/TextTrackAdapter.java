package playercontrols;

public final class TextTrackAdapter extends TrackResetAdapter {
    public TextTrackAdapter(ControlsView controls) {
        super(controls, 19);
    }

    @Override
    public String label() {
        return "Off";
    }
}
