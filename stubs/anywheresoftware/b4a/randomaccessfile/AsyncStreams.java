// Stand-in for the B4A RandomAccessFile library's AsyncStreams: reads on a thread of its own and raises
// {eventName}_NewData(bytes), _Error and _Terminated; in prefix mode each message is framed by a 4-byte length.
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.BA;
import java.io.*;
import java.nio.*;
import java.util.Arrays;

public class AsyncStreams {
  private Thread reader;
  private OutputStream out;
  private ByteOrder prefix;
  private BA ba;
  private String eventName;

  public void Initialize(BA ba, InputStream in, OutputStream out, String eventName) { start(ba, in, out, eventName, null); }

  public void InitializePrefix(BA ba, InputStream in, boolean bigEndian, OutputStream out, String eventName) {
    start(ba, in, out, eventName, bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
  }

  private void start(BA ba, InputStream in, OutputStream out, String eventName, ByteOrder prefix) {
    this.ba = ba;
    this.out = out;
    this.eventName = eventName;
    this.prefix = prefix;
    reader = new Thread(() -> read(new DataInputStream(in), prefix));
    reader.start();
  }

  private void read(DataInputStream in, ByteOrder prefix) {
    byte[] buffer = new byte[1024];
    try {
      for (int n; (n = in.read(buffer, 0, prefix == null ? buffer.length : 1)) >= 0; ) {
        byte[] data = Arrays.copyOf(buffer, n);
        if (prefix != null) {
          in.readFully(buffer, 1, 3);
          in.readFully(data = new byte[ByteBuffer.wrap(buffer, 0, 4).order(prefix).getInt()]);
        }
        raise("_newdata", data);
      }
      raise("_terminated");
    } catch (IOException e) {
      // The exception is not kept for LastException here, unlike B4A's AsyncStreams.
      raise("_error");
    }
  }

  /** Posts the event, dropped if this reader has been closed or replaced by then. */
  private void raise(String event, Object... params) {
    Thread current = Thread.currentThread();
    BA.post(() -> {
      if (reader == current) ba.raiseEvent(this, eventName + event, params);
    });
  }

  /**
   * Writes on the calling thread and blocks; B4A's Write queues the data for a writer thread and
   * returns a Boolean.
   */
  public void Write(byte[] data) throws IOException {
    if (out == null) return;
    if (prefix != null) out.write(ByteBuffer.allocate(4).order(prefix).putInt(data.length).array());
    out.write(data);
    out.flush();
  }

  /** Stops reading, writing and raising events; the streams stay open for the next AsyncStreams. */
  public void Close() {
    // B4A's Close closes both streams as well.
    if (reader != null) reader.interrupt();
    reader = null;
    out = null;
  }

  public boolean IsInitialized() { return reader != null; }
}
