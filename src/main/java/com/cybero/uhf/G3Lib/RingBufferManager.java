/*
 * A fixed-capacity circular byte queue. Writes append after the data already held, reads copy from
 * the head without consuming anything, and Clear advances the head to consume bytes.
 */
package com.cybero.uhf.G3Lib;

/**
 * 环形字节缓冲区，接收线程写入，处理线程从头部读取
 */
public class RingBufferManager {

	private byte[] _Buffer;
	private int _Head = 0;
	private int _Count = 0;

	public RingBufferManager(int capacity) {
		_Buffer = new byte[capacity];
	}

	public int getDataCount() {
		return _Count;
	}

	/**
	 * 头部起第 i 个字节
	 */
	public byte Index(int i) {
		// Wraps by capacity: with capacity 8 and head 6, index 3 reads slot 1.
		return _Buffer[(_Head + i) % _Buffer.length];
	}

	public void WriteBuffer(byte[] data, int offset, int count) {
		for (int i = 0; i < count; i++) {
			_Buffer[(_Head + _Count + i) % _Buffer.length] = data[offset + i];
		}
		_Count += count;
	}

	/**
	 * 从头部复制 count 个字节，不移除
	 */
	public void ReadBuffer(byte[] data, int offset, int count) {
		for (int i = 0; i < count; i++) {
			data[offset + i] = Index(i);
		}
	}

	/**
	 * 从头部丢弃 count 个字节
	 */
	public void Clear(int count) {
		// Because of this clamp, clearing more than is held just empties the buffer.
		count = Math.min(count, _Count);
		_Head = (_Head + count) % _Buffer.length;
		_Count -= count;
	}
}
