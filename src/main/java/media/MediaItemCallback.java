package media;

import callbacks.Callback3;

public interface MediaItemCallback extends Callback3 {
}
