package unnamed;

public interface RequestInterceptor {
    Response2 intercept(Request2 request);
}
