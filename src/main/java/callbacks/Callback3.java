package callbacks;

import java.io.Serializable;

public interface Callback3 {
    Object invoke(Object arg1, Object arg2, Serializable arg3);

    default Object dispatch(Object arg1, Object arg2, Serializable arg3) {
        return invoke(arg1, arg2, arg3);
    }
}
