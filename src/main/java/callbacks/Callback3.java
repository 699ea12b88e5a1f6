package callbacks;

import java.io.Serializable;

public interface Callback3 {
    Object dispatch(Object item, Object index, Serializable flag);
}
