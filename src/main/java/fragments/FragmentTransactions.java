package fragments;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import iptv.smarters.youtivi.models.WordModels;

public final class FragmentTransactions {

    public static FragmentTransaction beginTransaction(FragmentManager fragmentManager, FragmentManager owner) {
        return fragmentManager.beginTransaction();
    }

    public static void removeFragment(FragmentTransaction transaction, Fragment fragment, String backStackName, boolean allowStateLoss) {
        transaction.remove(fragment);
        transaction.addToBackStack(backStackName);
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }

    public static void showErrorToast(WordModels words, Context context, int duration) {
        Toast.makeText(context, words.getNo_subtitle(), duration).show();
    }

    public static String concat(Object value, String prefix) {
        return prefix + value;
    }

    public static String appendToString(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
