package controller;

public class ErrorInfo {
}
