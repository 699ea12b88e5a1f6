package listeners;

public final class AccountDismissListener implements DismissListener {
    public final int index;

    public AccountDismissListener(int index) {
        this.index = index;
    }
}
