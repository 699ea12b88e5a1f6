package callbacks;

public interface ChannelCallback {
    Object onChannelAction(Object item, Integer position, Boolean playNow, Boolean toggleFav);
}
