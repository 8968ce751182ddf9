package net.jalvovia;

import java.io.IOException;
import java.net.ProtocolException;

import javax.annotation.Nullable;

import httpclient.Request;
import httpclient.Response;

import connection.RealConnection;

import stream.Sink;
import stream.Source;

/** Encodes HTTP requests and decodes HTTP responses. */
public interface ExchangeCodec {
  /** Returns an output stream where the request body can be streamed. */
  Sink createRequestBody(Request request, long contentLength) throws ProtocolException;

  /**
   * Called first for every exchange, before any body is written or flushed.
   */
  void writeRequestHeaders(Request request) throws IOException;

  /**
   * Ends the request. The interceptor skips this for duplex bodies, which keep writing.
   */
  void finishRequest() throws IOException;

  /** Flush the request to the underlying socket. */
  void flushRequest() throws IOException;

  /** Returns a builder for the response headers, or null. */
  @Nullable Response.Builder readResponseHeaders(boolean expectContinue) throws IOException;

  /** Returns a stream that reads the response body. */
  Source openResponseBodySource(Response response) throws IOException;

  /** Returns the number of bytes that a response body occupies. */
  long reportedContentLength(Response response) throws IOException;

  /** Cancel this stream. */
  void cancel();

  /**
   * Connection carrying this codec's exchange. The interceptor stops new exchanges on it when
   * either side sends Connection: close.
   */
  RealConnection connection();
}
