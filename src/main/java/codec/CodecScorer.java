package codec;

public interface CodecScorer {
    int getScore(Object candidate);
}
