package app.dialog;

public class MessageDialog extends androidx.fragment.app.m_2 {
}
