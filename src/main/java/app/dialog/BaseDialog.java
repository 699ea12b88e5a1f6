package app.dialog;

public class BaseDialog extends androidx.fragment.app.m_2 {
}
