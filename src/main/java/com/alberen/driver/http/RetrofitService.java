/*
 * Builds one shared Retrofit client for the API.WAZApi interface and hands it out through a lazily
 * created singleton. Each call passes first through LogInterceptor, which adds trace, token and
 * client fields to the request, sets Accept headers and logs any text response. It then passes
 * through baseUrlInterceptor, which may swap the host named by a url_name header. Because
 * LogInterceptor runs first, the request it logs still carries the original host.
 */
package com.alberen.driver.http;

import com.alberen.driver.app.InitApp;
import com.alberen.driver.http.cookie.CookiesManager;
import com.alberen.driver.http.gson.BaseConverterFactory;

import app.util.Logger;
import app.util.SystemUtils;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import java.io.IOException;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitService {

  /**
   * Declared volatile so that a thread seeing a non-null reference also sees the fully built
   * client; the double-checked locking in getInstance relies on this.
   */
  private static volatile RetrofitService apiRetrofit;
  private API.WAZApi apiServer;

  private RetrofitService() {
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

    // baseUrlInterceptor is set by a field initializer, which Java runs before this constructor
    // body, so it is already non-null here.
    OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder()
        .addInterceptor(new LogInterceptor()).addInterceptor(baseUrlInterceptor);

    OkHttpClient httpClient = httpBuilder
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .cookieJar(new CookiesManager(InitApp.getInstance()))
        .build();

    apiServer =
        new Retrofit.Builder().client(httpClient).addConverterFactory(BaseConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(host("https://api.carrier.example/")).build()
            .create(API.WAZApi.class);
  }

  public static RetrofitService getInstance() {

    if (apiRetrofit == null) {
      // The second null check inside the lock stops two threads that both saw null from building
      // two clients. The lock is the monitor of the Object class, which is shared with any other
      // code that locks on it.
      synchronized (Object.class) {
        if (apiRetrofit == null) {
          apiRetrofit = new RetrofitService();
        }
      }
    }
    return apiRetrofit;

  }

  /**
   * The setting -Ddriver.server=http://127.0.0.1:PORT/ points all three hosts at that server;
   * without it the given URL stays.
   */
  private static String host(String url) {
    return System.getProperty("driver.server", url);
  }

  public API.WAZApi getApiService() {

    return apiServer;
  }

  public class LogInterceptor implements Interceptor {
    /**
     * Renders a body for the log by writing it into an in-memory buffer; a null body gives an
     * empty string, and a write failure gives the fixed text instead of an exception.
     */
    private String bodyToString(RequestBody body){
      try {
        Buffer buffer = new Buffer();
        if(body!=null){
          body.writeTo(buffer);
          return buffer.readUtf8();
        }else{
          return "";
        }
      } catch (IOException e) {
        return "did not work";
      }
    }

    // Hides the token value before the request is written to the log
    private String maskToken(String text) {
      // Example: a=1&token=abc&b=2 becomes a=1&token=***&b=2; the value ends at &, whitespace, a
      // comma or a closing brace.
      return text.replaceAll("token=[^&\\s,}]*", "token=***");
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
      Request request = chain.request();
      String method = request.method();
      Request.Builder builder = null;
      String body = "";

      if ("POST".equals(method)) {
        RequestBody requestBody = request.body();
        if (requestBody instanceof FormBody) {
          FormBody.Builder formBodyBuilder = new FormBody.Builder();

          formBodyBuilder.add("trace_id", UUID.randomUUID().toString());
          formBodyBuilder.add("token", InitApp.loginToken != null ? InitApp.loginToken : "");
          formBodyBuilder.add("client_version", String.valueOf(SystemUtils.getVersionCode()));
          formBodyBuilder.add("client_header", "android");

          builder = request.newBuilder();
          FormBody formBody = formBodyBuilder.build();
          String previousBody = bodyToString(request.body());
          // The original form is re-serialized and the new fields are appended, joined by & only
          // when the form was non-empty. For example, a=1 becomes
          // a=1&trace_id=…&token=…&client_version=…&client_header=android, while an empty form
          // starts at trace_id.
          body = previousBody + (previousBody.length()>0?"&":"") + bodyToString(formBody);
          builder.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), body));

        } else if (requestBody instanceof MultipartBody) {
          MultipartBody multipartBody = (MultipartBody) requestBody;

          MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
          multipartBodyBuilder.setType(MultipartBody.FORM);

          List<MultipartBody.Part> parts = multipartBody.parts();
          for (MultipartBody.Part part : parts) {
            // Parts are copied as they are; each one is also written to a buffer to build the log
            // text, so a file part is read in full here.
            multipartBodyBuilder.addPart(part);
            body = body + bodyToString(part.body()) + "\n";
          }

          // The extra part holds only a random UUID as plain text and is added without a form
          // field name.
          RequestBody uuidBody = RequestBody.create(
              MediaType.parse("text/plain"),
              UUID.randomUUID().toString());

          body = body + bodyToString(uuidBody) + "\n";

          multipartBodyBuilder.addPart(uuidBody);

          builder = request.newBuilder();
          builder.post(multipartBodyBuilder.build());
        } else {
          // Any other POST body, such as JSON, is sent unchanged and logged as empty.
          builder = request.newBuilder();
        }
      } else {
        // Non-POST requests get the same four fields as query parameters; setting the scheme and
        // host to their current values leaves both unchanged.
        HttpUrl httpUrl = request.url()
            .newBuilder().scheme(request.url().scheme()).host(request.url().host())
            .addQueryParameter("trace_id", UUID.randomUUID().toString())
            .addQueryParameter("token", InitApp.loginToken != null ? InitApp.loginToken : "")
            .addQueryParameter("client_version", String.valueOf(SystemUtils.getVersionCode()))
            .addQueryParameter("client_header", "android")
            .build();

        builder = request.newBuilder()
            .method(request.method(), request.body()).url(httpUrl);
      }

      Request newRequest = builder.addHeader("Accept", "application/json").addHeader("Accept-Language", "zh").build();

      long t1 = System.currentTimeMillis();
      Response response = chain.proceed(newRequest);
      long t2 = System.currentTimeMillis();
      MediaType mediaType = response.body().contentType();
      // A file (neither JSON nor text) passes through unread: read as a string, its bytes would be
      // re-encoded and the download broken.
      if (mediaType == null || !("json".equals(mediaType.subtype()) || "text".equals(mediaType.type()))) {
        return response;
      }
      // string() consumes the body, so the response is rebuilt from content before it is returned;
      // otherwise the caller would find the body already read.
      String content = response.body().string();

      int code = response.code();

      Logger.error("-------start:" + method + "|" + maskToken(newRequest.toString()) + "\n|"
          + (method.equalsIgnoreCase("POST") ? "post参数{" + maskToken(body) + "}\n|" : "") + "httpCode=" + code
          + ";Response:" + content + "\n|"
          + "----------End:" + (t2 - t1) + "毫秒----------");
      return response.newBuilder().body(ResponseBody.create(mediaType, content)).build();
    }
  }


  /**
   * Routes a request by its url_name header. The header is removed so it never reaches the server;
   * url_his and url_netgoods pick their hosts, and any other value keeps the original URL. Only
   * scheme, host and port are replaced, so the path and query stay: for example, /a/b?x=1 keeps
   * that path under the new host.
   */
  public Interceptor baseUrlInterceptor = new Interceptor() {
    @Override
    public Response intercept(Chain chain) throws IOException {

      Request oldRequest = chain.request();

      HttpUrl oldUrl = oldRequest.url();

      Request.Builder builder = oldRequest.newBuilder();

      HttpUrl newBaseUrl = null;

      List<String> headerValues = oldRequest.headers("url_name");
      if (headerValues != null && headerValues.size() > 0) {
        //先把头部分名去掉！！！！
        builder.removeHeader("url_name");
        String headerValue = headerValues.get(0);
        Logger.debug("headerValue-"+headerValue);
        if ("url_his".equals(headerValue)){
          newBaseUrl = HttpUrl.parse(host("https://archive.carrier.example/"));
        }else if("url_netgoods".equals(headerValue)){
          newBaseUrl = HttpUrl.parse(host("https://goods.carrier.example/"));
        }else{
          newBaseUrl = oldUrl;
        }

        HttpUrl httpUrl =
            oldUrl.newBuilder().scheme(newBaseUrl.scheme()).host(newBaseUrl.host()).port(newBaseUrl.port()).build();
        return chain.proceed(builder.url(httpUrl).build());
      } else {
        return chain.proceed(oldRequest);
      }
    }
  };
}
