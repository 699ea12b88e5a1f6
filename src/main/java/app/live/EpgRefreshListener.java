package app.live;

public interface EpgRefreshListener {
}
